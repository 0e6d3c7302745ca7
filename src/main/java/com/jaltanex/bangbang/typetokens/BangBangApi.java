/*
 * Wraps the app's HTTP endpoints as static calls. Each call builds a parameter map, sends it
 * through the inherited getWithParams or postWithParams, and turns the JSON response into an
 * entity. Most requests start from buildBaseParams, which stamps the logged-in uid, the current
 * apiVersion and the device. Lookups about another user use buildUserParams instead. Many calls,
 * mostly those returning lists, pass the body through parseResult first and may throw
 * ApiException; the rest hand the raw body straight to JsonUtils. The only shared state is the
 * static apiVersion, which fetchUrl replaces for every later base-parameter request.
 */
package com.jaltanex.bangbang.typetokens;

import com.jaltanex.bangbang.entity.AddAnswerResult;
import com.jaltanex.bangbang.entity.AnswerContent;
import com.jaltanex.bangbang.entity.AppendQuestionsReply;
import com.jaltanex.bangbang.entity.GetAnswerResult;
import com.jaltanex.bangbang.entity.HelpItem;
import com.jaltanex.bangbang.entity.HotWord;
import com.jaltanex.bangbang.entity.InfoResult;
import com.jaltanex.bangbang.entity.InformationOfPublisher;
import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.entity.MyBuyerListInfoResult;
import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.entity.MySalesListResult;
import com.jaltanex.bangbang.entity.RandomGuideWords;
import com.jaltanex.bangbang.entity.RecommendInfo;
import com.jaltanex.bangbang.entity.RelatedProjectResult;
import com.jaltanex.bangbang.entity.RemoteSystemNotice;
import com.jaltanex.bangbang.entity.RemoteSystemNoticeDetail;
import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.entity.SimpleNotice;
import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.entity.UserInfoInBang;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.core.HttpUtil;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.network.JsonUtils;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BangBangApi extends HttpUtil {

	/**
	 * Mutable shared value, read afresh by buildBaseParams on every request and replaced by
	 * fetchUrl. It starts equal to the literal that buildUserParams always sends, but the two can
	 * diverge after fetchUrl runs.
	 */
	public static String apiVersion = "2.5";

	/**
	 * startPage is sent unchanged under "page". The body goes through parseResult before
	 * deserialization, so this can end in ApiException before any list is built. The token's
	 * getType() supplies the list type that JsonUtils needs.
	 */
	public static List<SimpleNotice> getComplaintList(String startPage) throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(API_getComplaintList, params));
		return JsonUtils.fromJson(rawResult,
				new ComplaintListToken().getType());
	}

	/**
	 * Unlike the list call, the raw body goes straight to JsonUtils with the entity class. No
	 * ApiException is declared, so the caller must read the outcome from the returned detail.
	 */
	public static RemoteSystemNoticeDetail getComplaintInfo(String id) {
		Map params = buildBaseParams();
		params.put("id", id);
		String rawResult = getWithParams(API_getComplaintInfo, params);
		return JsonUtils.fromJson(rawResult,
				RemoteSystemNoticeDetail.class);
	}

	public static List<SimpleNotice> getReminderList(String startPage) throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(API_getReminderList, params));
		return JsonUtils.fromJson(rawResult,
				new ReminderListToken().getType());
	}

	/**
	 * Same shape as getComplaintInfo against the reminder endpoint; both reuse
	 * RemoteSystemNoticeDetail as the target class.
	 */
	public static RemoteSystemNoticeDetail getReminderInfo(String id) {
		Map params = buildBaseParams();
		params.put("id", id);
		String rawResult = getWithParams(API_getReminderInfo, params);
		return JsonUtils.fromJson(rawResult,
				RemoteSystemNoticeDetail.class);
	}

	/**
	 * The info id goes under "id" here, while the collect calls below use "infoid". Each endpoint
	 * has its own key name, and swapping them changes which parameter the server receives.
	 */
	public static ResultEntity getValidTime(String infoId) {
		Map params = buildBaseParams();
		params.put("id", infoId);
		String rawResult = getWithParams(API_getValidTime, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	public static ResultEntity collectSaleInfo(String infoid) {
		Map params = buildBaseParams();
		params.put("infoid", infoid);

		String rawResult = getWithParams(API_collectSaleInfo, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	public static ResultEntity discardSaleInfo(String infoid) {
		Map params = buildBaseParams();
		params.put("infoid", infoid);
		String rawResult = getWithParams(API_discardSaleInfo, params);

		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Returns the server's ResultEntity as is. Whether the info is already collected must be read
	 * from its fields by the caller; this method does not interpret them.
	 */
	public static ResultEntity hasCollectedSaleInfo(String infoid) {
		Map params = buildBaseParams();
		params.put("infoid", infoid);
		String rawResult = getWithParams(API_hasCollectedSaleInfo, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Not routed through parseResult, so this never throws ApiException. The caller reads the page
	 * outcome from the returned MySalesListResult.
	 */
	public static MySalesListResult getMyCollectedSaleInfo(String startPage) {
		Map params = buildBaseParams();
		params.put("page", startPage);

		String rawResult = getWithParams(API_getMyCollectedSaleInfo, params);

		return JsonUtils.fromJson(rawResult,
				new MyCollectedSalesListToken().getType());
	}

	public static RelatedProjectResult getRelatedProjects(String infoId) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);

		String rawResult = getWithParams(API_getRelatedProjects, params);
		return JsonUtils.fromJson(rawResult, RelatedProjectResult.class);
	}

	/**
	 * Reads the flag directly instead of deserializing an entity. It is true only when "result"
	 * equals 1, so 0 or 2 both give false.
	 */
	public static boolean isSatisfied(String answerId) throws JSONException {
		Map params = buildBaseParams();
		params.put("answerId", answerId);
		String raw = getWithParams(API_isSatisfied, params);
		// A body that is not a JSON object, or one without an integer "result", makes org.json
		// throw JSONException, which this method passes on to the caller.
		JSONObject data = new JSONObject(raw);
		return data.getInt("result") == 1;
	}

	// Parameters for requests about another user; the version is always "2.5" here.
	private static Map<String, String> buildUserParams(String userId) {
		Map params = new HashMap();
		params.put("uid", userId);
		params.put("ver", "2.5");
		params.put("device", "android");
		return params;
	}

	/**
	 * Text fields go in as form values and images as streamed parts; rewardid is sent under
	 * "infoid". Free images become parts named free_<key>.jpg and paid images pay_<key>.jpg. For
	 * example, key "0" present in both maps yields "free_0.jpg" and "pay_0.jpg", so the prefixes
	 * keep the two maps from colliding. The same string serves as field name and file name.
	 */
	public static AddAnswerResult addAnswer(String rewardid, String freeinfo,
			String caogao, String payinfo, String isNiming,
			Map<String, File> freeimg, Map<String, File> imgpig)
			throws FileNotFoundException {
		Map ps = buildBaseParams();

		ps.put("infoid", rewardid);
		ps.put("freeinfo", freeinfo);
		ps.put("payinfo", payinfo);
		ps.put("iscaogao", caogao);
		ps.put("isniming", isNiming);

		// Built from the base map once every text key is in place, so the request carries uid, ver
		// and device alongside the fields above.
		AjaxParams params = new AjaxParams(ps);

		// A null map means no images of that kind. A file that cannot be opened throws
		// FileNotFoundException from the FileInputStream constructor, and because the post comes
		// after both loops, no request is sent.
		if (freeimg != null) {
			Set<String> keys = freeimg.keySet();
			for (String key : keys) {
				String filename = "free_" + key + ".jpg";
				File f = freeimg.get(key);
				params.put(filename, new FileInputStream(f), filename);
			}
		}

		if (imgpig != null) {
			Set<String> keys = imgpig.keySet();
			for (String key : keys) {
				String filename = "pay_" + key + ".jpg";
				File f = imgpig.get(key);
				params.put(filename, new FileInputStream(f), filename);
			}
		}
		// One of four POST calls in this class, alongside addSaleInfo, addRewardInfo and
		// uploadFile; every other method uses GET.
		String rawResult = postWithParams(API_addAnswer, params);
		return JsonUtils.fromJson(rawResult, AddAnswerResult.class);
	}

	/**
	 * time goes under "validtime" and catalog under "leibie". Images follow the same free_/pay_
	 * naming as addAnswer, and the response is read as InfoResult.
	 */
	public static InfoResult addSaleInfo(String ptitle, String pid,
			String title, String caogao, String address, String amount,
			String freeinfo, String payinfo, String time, String catalog,
			String isNiming, Map<String, File> freeimgs, Map<String, File> payimg)
			throws FileNotFoundException {
		Map ps = buildBaseParams();

		ps.put("title", title);
		ps.put("iscaogao", caogao);
		ps.put("address", address);
		ps.put("amount", amount);
		ps.put("freeinfo", freeinfo);
		ps.put("payinfo", payinfo);
		ps.put("validtime", time);
		// catalog must be non-null, because replace is called on it. Spaces become commas, so "a b
		// c" is sent as "a,b,c".
		ps.put("leibie", catalog.replace(" ", ","));
		ps.put("isniming", isNiming);
		// pid and ptitle are optional: a null leaves the key out entirely rather than sending an
		// empty value.
		if (pid != null)
			ps.put("pid", pid);
		if (ptitle != null)
			ps.put("ptitle", ptitle);

		AjaxParams params = new AjaxParams(ps);

		if (freeimgs != null) {
			Set<String> keys = freeimgs.keySet();
			for (String key : keys) {
				String filename = "free_" + key + ".jpg";
				File f = freeimgs.get(key);
				params.put(filename, new FileInputStream(f), filename);
			}
		}

		if (payimg != null) {
			Set<String> keys = payimg.keySet();
			for (String key : keys) {
				String filename = "pay_" + key + ".jpg";
				File f = payimg.get(key);
				params.put(filename, new FileInputStream(f), filename);
			}
		}
		String rawResult = postWithParams(API_addSaleInfo, params);
		return JsonUtils.fromJson(rawResult, InfoResult.class);
	}

	/**
	 * Same request shape as addSaleInfo, minus payinfo and paid images. Here pid comes before
	 * ptitle in the signature, the reverse of addSaleInfo, so positional callers must not mix the
	 * two up.
	 */
	@SuppressWarnings("rawtypes")
	public static InfoResult addRewardInfo(String pid, String ptitle,
			String title, String caogao, String address, String amount,
			String freeinfo, String time, String catalog, String isNiming,
			Map<String, File> freeimgs) throws FileNotFoundException {
		Map ps = buildBaseParams();

		ps.put("title", title);
		ps.put("iscaogao", caogao);
		ps.put("address", address);
		ps.put("amount", amount);
		ps.put("freeinfo", freeinfo);
		ps.put("validtime", time);
		ps.put("leibie", catalog.replace(" ", ","));
		ps.put("isniming", isNiming);
		if (pid != null)
			ps.put("pid", pid);
		if (ptitle != null)
			ps.put("ptitle", ptitle);

		AjaxParams params = new AjaxParams(ps);

		if (freeimgs != null) {
			Set<String> keys = freeimgs.keySet();
			for (String key : keys) {
				String filename = "free_" + key + ".jpg";
				File f = freeimgs.get(key);
				params.put(filename, new FileInputStream(f), filename);
			}
		}

		String rawResult = postWithParams(API_addRewardInfo, params);
		return JsonUtils.fromJson(rawResult, InfoResult.class);
	}

	/**
	 * The int is sent as its decimal text, so 3 becomes "3".
	 */
	public static ResultEntity setUserDynamic(int type) {
		Map params = buildBaseParams();
		params.put("type", String.valueOf(type));

		String rawResult = getWithParams(API_setUserDynamic, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);

	}

	/**
	 * Keys are capitalised "Id" and "Amount", matching modifyArea, modifyCategory, modifyValidTime
	 * and modifyRefresh, while modifyXsAmount uses lowercase keys. Key case must stay exactly as
	 * written for each endpoint.
	 */
	public static ResultEntity modifyAmount(String amount, String id) {
		Map params = buildBaseParams();
		params.put("Id", id);
		params.put("Amount", amount);

		String rawResult = getWithParams(API_modifyAmount, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);

	}

	/**
	 * Argument order differs from key order: catalog goes under "fenlei" and reason under
	 * "content".
	 */
	public static ResultEntity reportInfo(String infoId, String catalog,
			String reason) {
		Map params = buildBaseParams();
		params.put("id", infoId);
		params.put("content", reason);
		params.put("fenlei", catalog);
		String rawResult = getWithParams(API_reportInfo, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Sends only the base parameters; the list is read after parseResult, so an ApiException can
	 * arise here.
	 */
	public static List<RandomGuideWords> getRandomGuideWords()
			throws ApiException {

		Map params = buildBaseParams();
		String rawResult = parseResult(getWithParams(
				API_getRandomGuideWords, params));
		return JsonUtils.fromJson(rawResult,
				new RandomGuideWordsListToken().getType());
	}

	/**
	 * A type of 0 leaves the "type" key out altogether. For example, type 2 sends "type"="2",
	 * while 0 sends no type. catalog and page pass through unchanged.
	 */
	public static List<SaleOrRewardInfoItem> listSaleRewardInfos(String catalog,
			String page, int type) throws ApiException {
		Map params = buildBaseParams();
		params.put("leibie", catalog);
		params.put("page", page);
		if (type != 0)
			params.put("type", String.valueOf(type));
		String rawResult = parseResult(getWithParams(
				API_listSaleRewardInfos, params));
		return JsonUtils.fromJson(rawResult,
				new CatalogSaleOrRewardListToken().getType());
	}

	/**
	 * Only replaces apiVersion; no request is made. Every later buildBaseParams call sends the new
	 * value as "ver", while buildUserParams keeps its fixed value.
	 */
	public static void fetchUrl(String urlType) {
		apiVersion = urlType;
	}

	/**
	 * isNew is sent under "yiduweidu" and notiType under "type", both passed as given without
	 * checks.
	 */
	public static RemoteSystemNoticeDetail getSystemNoticeDetail(String ntid,
			String notiType, String isNew) {

		Map params = buildBaseParams();
		params.put("id", ntid);
		params.put("type", notiType);
		params.put("yiduweidu", isNew);

		String rawResult = getWithParams(API_getSystemNoticeDetail,
				params);
		return JsonUtils.fromJson(rawResult,
				RemoteSystemNoticeDetail.class);
	}

	public static ResultEntity modifyArea(String area, String id) {
		Map params = buildBaseParams();
		params.put("Id", id);
		params.put("Area", area);

		String rawResult = getWithParams(API_modifyArea, params);

		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Builds its own parameters instead of the base map, so no uid, ver or device is sent; the
	 * account name goes under "f". Returns the raw response text rather than parsed JSON. It
	 * returns null when opening the file throws FileNotFoundException.
	 */
	public static String uploadFile(String path) {
		AjaxParams params = new AjaxParams();
		params.put("f", ConstantsPool.accountName);

		try {
			params.put("file", new File(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		String picUrl = postWithParams(API_uploadFile, params);
		return picUrl;
	}

	/**
	 * Deserializes a ResultEntity itself instead of calling parseResult, then turns its msg into a
	 * list.
	 */
	public static List<String> getFollowedCategories() throws ApiException {
		String raw = getWithParams(API_getFollowedCategories,
				buildBaseParams());
		ResultEntity data = JsonUtils.fromJson(raw, ResultEntity.class);
		// A non-null error becomes an ApiException carrying result parsed as an int. A result that
		// is not numeric throws NumberFormatException instead.
		if (data.getError() != null)
			throw new ApiException(Integer.parseInt(data.getResult()),
					data.getError());
		// msg holds the categories comma-separated, so "a,b" gives [a, b]. An empty msg gives a
		// single empty string, and split drops trailing empty pieces, so "a,b," also gives [a, b].
		String[] cs = data.getMsg().split(",");
		List<String> cats = new ArrayList();
		for (String c : cs)
			cats.add(c);
		return cats;
	}

	public static ResultEntity completeProfile() {
		String rawResult = getWithParams(API_completeProfile,
				buildBaseParams());
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Read through AddFollowResultToken rather than ResultEntity.class, though the declared return
	 * type is still ResultEntity.
	 */
	public static ResultEntity addFollow(String infoId) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);
		String rawResult = getWithParams(API_addFollow, params);
		return JsonUtils.fromJson(rawResult, new AddFollowResultToken().getType());
	}

	public static ResultEntity modifyCategory(String catalog, String id) {
		Map params = buildBaseParams();
		params.put("Id", id);
		params.put("leibie", catalog);

		String rawResult = getWithParams(API_modifyCategory, params);

		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	public static SystemNoticesStatisticResult getUserDynamicStats() {
		String rawResult = getWithParams(API_getUserDynamicStats,
				buildBaseParams());
		return JsonUtils.fromJson(rawResult,
				SystemNoticesStatisticResult.class);
	}

	/**
	 * Takes the follow record's id under "gzid", not the info id that addFollow sends under
	 * "infoid".
	 */
	public static ResultEntity deleteFollow(String followId) {
		Map params = buildBaseParams();
		params.put("gzid", followId);
		String rawResult = getWithParams(API_deleteFollow, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Spaces become commas, so "1 3" is sent as "1,3". newValid must be non-null for replace to
	 * run.
	 */
	public static ResultEntity modifyValidTime(String infoId, String newValid) {
		Map params = buildBaseParams();
		params.put("Id", infoId);
		params.put("validtime", newValid.replace(" ", ","));

		String rawResult = getWithParams(API_modifyValidTime, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Uses buildUserParams, so "uid" carries the seller's id and the logged-in user's id is not
	 * sent; "ver" is the fixed literal, not apiVersion.
	 */
	public static InformationOfPublisher getPublisherInfo(String sellerId) {
		String rawResult = getWithParams(API_getPublisherInfo,
				buildUserParams(sellerId));

		return JsonUtils.fromJson(rawResult,
				new PublisherInfoToken().getType());
	}

	/**
	 * Same request and result type as getUserDynamicStats, against another stats endpoint.
	 * getDynamicStatsMessages and getDynamicStatsBangBang follow the same pattern, with base
	 * parameters only.
	 */
	public static SystemNoticesStatisticResult getDynamicStatsMain() {
		String rawResult = getWithParams(API_getDynamicStatsMain,
				buildBaseParams());
		return JsonUtils.fromJson(rawResult,
				SystemNoticesStatisticResult.class);
	}

	/**
	 * Catalog is sent as "leibie" and Region as "fabudizhi"; the list is read after parseResult.
	 */
	public static List<RecommendInfo> getRecommendedInfos(String Catalog,
			String Region) throws ApiException {
		Map params = buildBaseParams();
		params.put("leibie", Catalog);
		params.put("fabudizhi", Region);
		String rawResult = parseResult(getWithParams(
				API_getRecommendedInfos, params));
		return JsonUtils.fromJson(rawResult,
				new RecommendInfoListToken().getType());
	}

	public static SystemNoticesStatisticResult getDynamicStatsMessages() {
		String rawResult = getWithParams(API_getDynamicStatsMessages,
				buildBaseParams());
		return JsonUtils.fromJson(rawResult,
				SystemNoticesStatisticResult.class);
	}

	/**
	 * Sends only the capitalised "Id" on top of the base parameters.
	 */
	public static ResultEntity modifyRefresh(String infoId) {
		Map params = buildBaseParams();
		params.put("Id", infoId);

		String rawResult = getWithParams(API_modifyRefresh, params);

		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * type is passed through as a string, and the response is read with AddPraiseResultToken.
	 */
	public static ResultEntity addPraise(String infoId, String type) {
		Map params = buildBaseParams();
		params.put("id", infoId);
		params.put("type", type);
		String rawResult = getWithParams(API_addPraise, params);
		return JsonUtils.fromJson(rawResult, new AddPraiseResultToken().getType());
	}

	public static SystemNoticesStatisticResult getDynamicStatsBangBang() {
		String rawResult = getWithParams(API_getDynamicStatsBangBang,
				buildBaseParams());
		return JsonUtils.fromJson(rawResult,
				SystemNoticesStatisticResult.class);
	}

	/**
	 * takeDownSale and takeDownReward send the id under lowercase "id", each with its own result
	 * token.
	 */
	public static ResultEntity takeDownSale(String infoId) {
		Map params = buildBaseParams();
		params.put("id", infoId);

		String rawResult = getWithParams(API_takeDownSale, params);
		return JsonUtils.fromJson(rawResult,
				new TakeDownSaleResultToken().getType());
	}

	/**
	 * Lowercase "id" and "amount", unlike modifyAmount's capitalised keys. Argument order is
	 * infoId then amount, the reverse of modifyAmount.
	 */
	public static ResultEntity modifyXsAmount(String infoId, String amount) {
		Map params = buildBaseParams();
		params.put("id", infoId);
		params.put("amount", amount);
		String rawResult = getWithParams(API_modifyXsAmount, params);
		return JsonUtils.fromJson(rawResult,
				new ModifyRewardAmountResultToken().getType());
	}

	public static ResultEntity takeDownReward(String infoId) {
		Map params = buildBaseParams();
		params.put("id", infoId);

		String rawResult = getWithParams(API_takeDownReward, params);
		return JsonUtils.fromJson(rawResult,
				new TakeDownRewardResultToken().getType());
	}

	public static ResultEntity addRewardFollowUp(String huiYingId,
			String wenTi) {
		Map params = buildBaseParams();
		params.put("huiyingid", huiYingId);
		params.put("zhuiwenwenti", wenTi);

		String rawResult = getWithParams(API_addRewardFollowUp, params);
		return JsonUtils.fromJson(rawResult,
				new RewardFollowUpResultToken().getType());
	}

	/**
	 * Uses base parameters only and goes through parseResult, so it may throw ApiException.
	 */
	public static List<HelpItem> getHelpCategories() throws ApiException {
		String rawResult = parseResult(getWithParams(
				API_getHelpCategories, buildBaseParams()));
		return JsonUtils.fromJson(rawResult,
				new HelpItemListToken().getType());
	}

	/**
	 * getSaleDetail, viewSaleInfo and getPayInfo all return SaleInfoResult but each uses its own
	 * token and endpoint. getPayInfo sends the id under "id", while the other two use "infoid".
	 */
	public static SaleInfoResult getSaleDetail(String infoId) {

		Map params = buildBaseParams();
		params.put("infoid", infoId);

		String rawResult = getWithParams(API_getSaleDetail, params);
		return JsonUtils.fromJson(rawResult,
				new SaleDetailToken().getType());
	}

	/**
	 * Shares the "huiyingid" key with addRewardFollowUp but sends its text under "zhuiwenhuida",
	 * to a different endpoint.
	 */
	public static ResultEntity addRewardReply(String huiYingId,
			String zhuiWenHuiDa) {
		Map params = buildBaseParams();
		params.put("huiyingid", huiYingId);
		params.put("zhuiwenhuida", zhuiWenHuiDa);
		String rawResult = getWithParams(API_addRewardReply,
				params);
		return JsonUtils.fromJson(rawResult,
				new RewardReplyResultToken().getType());
	}

	/**
	 * Sends two GETs in a fixed order with the same base map, first API_enableAccounts1 and then
	 * API_enableAccounts2. Both return values are ignored and nothing is returned to the caller.
	 */
	public static void enableAccounts() {
		Map params = buildBaseParams();
		getWithParams(API_enableAccounts1, params);
		getWithParams(API_enableAccounts2, params);

	}

	public static SaleInfoResult viewSaleInfo(String infoId) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);
		String rawResult = getWithParams(API_viewSaleInfo, params);
		return JsonUtils.fromJson(rawResult,
				new ViewSaleInfoToken().getType());
	}

	/**
	 * content goes under "neirong". reportRewardComplaint uses the same key but identifies its
	 * target by "huiyingid" instead of "infoid".
	 */
	public static ResultEntity reportSaleComplaint(String infoId,
			String content) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);
		params.put("neirong", content);

		String rawResult = getWithParams(API_reportSaleComplaint,
				params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Creates a new map on each call, so keys one method adds never leak into another request. uid
	 * is read from LoginChecker and ver from apiVersion at call time, so a fetchUrl call takes
	 * effect on the very next request.
	 */
	private static Map<String, String> buildBaseParams() {
		Map params = new HashMap();
		params.put("uid", LoginChecker.getUid());
		params.put("ver", apiVersion);
		params.put("device", "android");
		return params;
	}

	public static SaleInfoResult getPayInfo(String infoId) {
		Map params = buildBaseParams();

		params.put("id", infoId);

		String rawResult = getWithParams(API_getPayInfo, params);
		return JsonUtils.fromJson(rawResult,
				new PayInfoToken().getType());
	}

	public static ResultEntity reportRewardComplaint(String huiyingId,
			String content) {
		Map params = buildBaseParams();
		params.put("huiyingid", huiyingId);

		params.put("neirong", content);

		String rawResult = getWithParams(API_reportRewardComplaint,
				params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Same page-based shape as getMyCollectedSaleInfo and getMyRewardInfo, each read with its own
	 * token into MySalesListResult.
	 */
	public static MySalesListResult getMyPaidInfo(String startPage) {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = getWithParams(API_getMyPaidInfo, params);
		return JsonUtils.fromJson(rawResult,
				new MyPaidSalesListToken().getType());
	}

	/**
	 * Uses "id" and "content", the same keys as reportInfo, against the answer-report endpoint.
	 */
	public static ResultEntity reportAnswerIssue(String id, String content) {
		Map params = buildBaseParams();
		params.put("id", id);
		params.put("content", content);

		String rawResult = getWithParams(API_reportAnswerIssue, params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	/**
	 * Returns SaleInfoResult like the sale views, read through ViewRewardToken.
	 */
	public static SaleInfoResult viewReward(String infoId) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);
		String rawResult = getWithParams(API_viewReward, params);
		return JsonUtils.fromJson(rawResult,
				new ViewRewardToken().getType());
	}

	/**
	 * keyword goes under "guanjianzi". Results use a different token from listSaleRewardInfos,
	 * though both yield SaleOrRewardInfoItem lists.
	 */
	public static List<SaleOrRewardInfoItem> searchFullText(String keyword,
			String page) throws ApiException {
		Map params = buildBaseParams();
		params.put("guanjianzi", keyword);
		params.put("page", page);
		String rawResult = parseResult(getWithParams(
				API_searchFullText, params));
		return JsonUtils.fromJson(rawResult,
				new SearchSaleOrRewardListToken().getType());
	}

	/**
	 * catalog goes under "fenlei", the same key reportInfo uses for its category.
	 */
	public static MyBuyerListInfoResult getBuyerInfo(String infoId,
			String catalog) {
		Map params = buildBaseParams();
		params.put("infoid", infoId);
		params.put("fenlei", catalog);

		String rawResult = getWithParams(API_getBuyerInfo, params);
		return JsonUtils.fromJson(rawResult,
				new MyBuyerListInfoToken().getType());
	}

	public static MySalesListResult getMyRewardInfo(String startPage) {
		Map params = buildBaseParams();
		params.put("page", startPage);

		String rawResult = getWithParams(API_getMyRewardInfo, params);
		return JsonUtils.fromJson(rawResult,
				new MyRewardsListToken().getType());
	}

	/**
	 * rewardsDetailId is sent as "infoid"; the list is read after parseResult.
	 */
	public static List<AppendQuestionsReply> getHelpAnswers(
			String rewardsDetailId) throws ApiException {
		Map params = buildBaseParams();
		params.put("infoid", rewardsDetailId);
		String rawResult = parseResult(getWithParams(
				API_getHelpAnswers, params));
		return JsonUtils.fromJson(rawResult,
				new AppendQuestionsReplyListToken().getType());
	}

	/**
	 * isNew is sent under "screenuid". "leibie" is always the fixed literal shown, not a caller
	 * choice, unlike listSaleRewardInfos, which takes the category as an argument.
	 */
	public static List<SaleOrRewardInfoItem> getAllInfoList(
			String isNew, String page) throws ApiException {
		Map params = buildBaseParams();
		params.put("screenuid", isNew);
		params.put("page", page);
		params.put("leibie", "全部");
		String rawResult = parseResult(getWithParams(
				API_getAllInfoList, params));
		return JsonUtils.fromJson(rawResult,
				new AllSaleOrRewardListToken().getType());
	}

	/**
	 * Goes through parseResult and may throw ApiException. getAnswerDetail sends the same
	 * "huiyingid" but reads the raw body into GetAnswerResult without it.
	 */
	public static AnswerContent getAnswerContent(String answerId)
			throws ApiException {

		Map params = buildBaseParams();
		params.put("huiyingid", answerId);
		String rawResult = parseResult(getWithParams(
				API_getAnswerContent, params));
		return JsonUtils.fromJson(rawResult,
				new AnswerContentToken().getType());
	}

	public static GetAnswerResult getAnswerDetail(String answerId) {
		Map params = buildBaseParams();
		params.put("huiyingid", answerId);
		String rawResult = getWithParams(API_getAnswerDetail,
				params);
		return JsonUtils.fromJson(rawResult,
				new GetAnswerResultToken().getType());
	}

	/**
	 * Writes the full parsed body to the log at error level under the tag "handleresult" before
	 * deserializing it with PaidAnswerContentToken.
	 */
	public static AnswerContent payAnswer(String answerId) throws ApiException {
		Map params = buildBaseParams();
		params.put("huiyingid", answerId);
		String rawResult = parseResult(getWithParams(API_payAnswer, params));

		Log.e("handleresult", rawResult);
		return JsonUtils.fromJson(rawResult,
				new PaidAnswerContentToken().getType());
	}

	public static List<MyAnswer> getMyAnswers(String startPage)
			throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(API_getMyAnswers,
				params));
		return JsonUtils.fromJson(rawResult,
				new MyAnswerListToken().getType());
	}

	/**
	 * Reads the outcome with AcceptAnswerResultToken. isSatisfied checks an answer's state by
	 * reading the result flag directly.
	 */
	public static ResultEntity acceptAnswer(String answerId) {
		Map params = buildBaseParams();
		params.put("huiyingid", answerId);
		String rawResult = getWithParams(API_acceptAnswer, params);
		return JsonUtils.fromJson(rawResult,
				new AcceptAnswerResultToken().getType());
	}

	/**
	 * Like getPublisherInfo, sends the given user's id as "uid" via buildUserParams, but
	 * deserializes straight into UserInfoInBang with no token.
	 */
	public static UserInfoInBang getUserInfo(String sellerId) {
		String rawResult = getWithParams(API_getUserInfo,
				buildUserParams(sellerId));

		return JsonUtils.fromJson(rawResult, UserInfoInBang.class);

	}

	/**
	 * Sends the catalog string as "leibie" unchanged; unlike addSaleInfo and addRewardInfo, spaces
	 * are not turned into commas.
	 */
	public static ResultEntity updateCategory(String catalog) {
		Map params = buildBaseParams();
		params.put("leibie", catalog);
		String rawResult = getWithParams(API_updateCategory,
				params);
		return JsonUtils.fromJson(rawResult, ResultEntity.class);
	}

	public static List<MyFollow> getMyFollows(String startPage)
			throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(API_getMyFollows,
				params));
		return JsonUtils.fromJson(rawResult,
				new MyFollowListToken().getType());
	}

	public static List<MyPhurchase> getMyPurchases(String startPage)
			throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(
				API_getMyPurchases, params));
		return JsonUtils.fromJson(rawResult,
				new MyPurchaseListToken().getType());
	}

	/**
	 * tag goes under "type"; the list is read after parseResult with HotWordListToken.
	 */
	public static List<HotWord> getHotWords(String tag) throws ApiException {
		Map params = buildBaseParams();
		params.put("type", tag);
		String rawResult = parseResult(getWithParams(API_getHotWords,
				params));

		return JsonUtils.fromJson(rawResult, new HotWordListToken().getType());
	}

	/**
	 * Paged like the other list calls: startPage is passed as a string and not checked here.
	 */
	public static List<RemoteSystemNotice> getSystemNotices(String startPage)
			throws ApiException {
		Map params = buildBaseParams();
		params.put("page", startPage);
		String rawResult = parseResult(getWithParams(
				API_getSystemNotices, params));

		return JsonUtils.fromJson(rawResult,
				new RemoteSystemNoticeListToken().getType());
	}

	/**
	 * Endpoint addresses, one per call above. All but the upload address share the same API host,
	 * so changing the host means updating each constant.
	 */
	private static final String API_listSaleRewardInfos = "http://api.example/info/InfoDaTing";

	private static final String API_getComplaintList = "http://api.example/XT_JuBaoTouSu/GetJuBaoTouSuList";

	private static final String API_getComplaintInfo = "http://api.example/XT_JuBaoTouSu/GetJuBaoTouSuInfo";

	private static final String API_getReminderList = "http://api.example/XT_TiXing/GetTiXingList";

	private static final String API_getReminderInfo = "http://api.example/XT_TiXing/GetTiXingInfo";

	private static final String API_getValidTime = "http://api.example/info/GetValidtime";

	private static final String API_collectSaleInfo = "http://api.example/info/collectSaleInfo";

	private static final String API_discardSaleInfo = "http://api.example/info/throwoutSaleInfo";

	private static final String API_hasCollectedSaleInfo = "http://api.example/info/hasCollectedSaleInfo";

	private static final String API_getMyCollectedSaleInfo = "http://api.example/info/myCollectedSaleInfo";

	private static final String API_getRelatedProjects = "http://api.example/info/getRelatedProjByInfoId";

	private static final String API_isSatisfied = "http://api.example/info/ismanyi";

	private static final String API_addAnswer = "http://api.example/info/AddHuiYing";

	private static final String API_addSaleInfo = "http://api.example/info/AddChuShou";

	private static final String API_addRewardInfo = "http://api.example/info/AddXuanShang";

	private static final String API_setUserDynamic = "http://api.example/XinDongTai/SetUserXinDongTai";

	private static final String API_modifyAmount = "http://api.example/info/ModifiedAmount";

	private static final String API_reportInfo = "http://api.example/info/SetInfoJuBao";

	private static final String API_getRandomGuideWords = "http://api.example/YinDao/Random4YinDao";

	private static final String API_getSystemNoticeDetail = "http://api.example/PROCE_GetXiTongTongZhi/GetTongZhiinfo";

	private static final String API_modifyArea = "http://api.example/info/ModifiedArea";

	/**
	 * The upload goes to a separate image host, not the API host used by every other call.
	 */
	private static final String API_uploadFile = "http://img.example/mp.ashx";

	private static final String API_getFollowedCategories = "http://api.example/DingYueGCLeiBie/GetWoDeDingYue";

	private static final String API_completeProfile = "http://api.example/user/WanShanBiTian";

	private static final String API_addFollow = "http://api.example/guanzhuxuanshang/AddGuanZhu";

	private static final String API_modifyCategory = "http://api.example/info/ModifiedLeiBie";

	private static final String API_getUserDynamicStats = "http://api.example/XinDongTai/GetUserXinDongTai";

	private static final String API_deleteFollow = "http://api.example/guanzhuxuanshang/DelGuanZhu";

	private static final String API_modifyValidTime = "http://api.example/info/ModifiedValidtime";

	private static final String API_getPublisherInfo = "http://api.example/user/GetPublisherInformation";

	private static final String API_getDynamicStatsMain = "http://api.example/XinDongTai/GetUserXinDongTai1";

	private static final String API_getRecommendedInfos = "http://api.example/info/GetRecommendedInformation";

	private static final String API_getDynamicStatsMessages = "http://api.example/XinDongTai/GetUserXinDongTai2XiaoXi";

	private static final String API_modifyRefresh = "http://api.example/info/ModifiedRefresh";

	private static final String API_addPraise = "http://api.example/info/AddZan";

	private static final String API_getDynamicStatsBangBang = "http://api.example/XinDongTai/GetUserXinDongTai2BangBang";

	private static final String API_takeDownSale = "http://api.example/info/ChuShouXiaJia";

	private static final String API_modifyXsAmount = "http://api.example/info/ModifiedXsAmount";

	private static final String API_takeDownReward = "http://api.example/info/XuanShangXiaJia";

	private static final String API_addRewardFollowUp = "http://api.example/info/AddXuanShangWenTi";

	private static final String API_getHelpCategories = "http://api.example/BangZhuZhongXin/GetLeiBieList";

	private static final String API_getSaleDetail = "http://api.example/info/GetToSell";

	private static final String API_addRewardReply = "http://api.example/info/AddXuanShangHuiDa";

	/**
	 * This pair is called back to back by enableAccounts, this one first.
	 */
	private static final String API_enableAccounts1 = "http://api.example/BBKaiTongUser/SetKaiTong";

	private static final String API_enableAccounts2 = "http://api.example/BBQiDong/SetQiDong";

	private static final String API_viewSaleInfo = "http://api.example/info/ViewSaleInformation";

	private static final String API_reportSaleComplaint = "http://api.example/womaide/TouSuInfo";

	private static final String API_getPayInfo = "http://api.example/info/PayInfo";

	private static final String API_reportRewardComplaint = "http://api.example/womaide/TouSuHuiYingXuanShang";

	private static final String API_getMyPaidInfo = "http://api.example/info/MyPayInfo";

	private static final String API_reportAnswerIssue = "http://api.example/huiyingxuanshang/SetHuiYingJuBao";

	private static final String API_viewReward = "http://api.example/info/ViewReward";

	private static final String API_searchFullText = "http://api.example/info/QuanWen";

	private static final String API_getBuyerInfo = "http://api.example/womaide/MaiJiaXinXi";

	private static final String API_getMyRewardInfo = "http://api.example/info/MyXuanShangInfo";

	private static final String API_getHelpAnswers = "http://api.example/huiyingxuanshang/FriendsHelpAnswer";

	private static final String API_getAllInfoList = "http://api.example/info/InfoDaTingNew";

	private static final String API_getAnswerContent = "http://api.example/huiyingxuanshang/GetHuiYing";

	private static final String API_getAnswerDetail = "http://api.example/huiyingxuanshang/ChaKanHuiYing";

	private static final String API_payAnswer = "http://api.example/huiyingxuanshang/PayHuiYing";

	private static final String API_getMyAnswers = "http://api.example/info/MyHuiYingXuanShang";

	private static final String API_acceptAnswer = "http://api.example/info/ManYiDaAn";

	private static final String API_getUserInfo = "http://api.example/user/GetUserInfo";

	private static final String API_updateCategory = "http://api.example/DingYueGCLeiBie/UpdWoDeDingYue";

	private static final String API_getMyFollows = "http://api.example/info/MyGuanZhuInfo";

	private static final String API_getMyPurchases = "http://api.example/info/MyBuyInfo";

	private static final String API_getHotWords = "http://api.example/reci/GetReCi";

	private static final String API_getSystemNotices = "http://api.example/PROCE_GetXiTongTongZhi/GetTongZhiList";

}
