/*
 * Part of the stand-in backend (see BackendServer): every endpoint the app calls, by host and
 * path (and Method for usersql.php / user.ashx), answering in the shapes the app's entity classes
 * parse. Answers are computed from Backend's state, which is what the app posted before.
 */
package stubserver;

import stubserver.Backend.Row;
import stubserver.Backend.User;
import stubserver.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    static final String VENDOR = "app.appvendor.example";
    static final String CRS = "crs.appvendor.example";
    static final String CLIENT = "203.0.113.1";
    static final String BANG = "api.example";
    static final int PAGE = 10;

    private Routes() {
    }

    static Row ok(String msg) {
        return new Row().with("result", "1", "Msg", msg);
    }

    static Row fail(String error) {
        return new Row().with("result", "0", "Error", error);
    }

    static Row data(Object data) {
        return new Row().with("result", "1", "data", data);
    }

    /** parseResult's list reply: an empty page ends the caller's paging with "0". */
    static Row list(List<?> rows) {
        return rows.isEmpty() ? new Row().with("result", "0", "Error", "没有更多数据了") : data(rows);
    }

    static Row result(String code, String msg, String error) {
        return new Row().with("Result", code, "Msg", msg, "Error", error);
    }

    static void register(BackendServer s) {
        Backend b = s.backend;
        vendor(s, b);
        crs(s, b);
        client(s, b);
        bang(s, b);
        market(s, b);
        others(s, b);
    }

    static User me(Backend b, Req r, String key) {
        String uid = r.get(key);
        return uid == null ? null : b.user(uid);
    }

    // ---- app.appvendor.example/usersql.php and friends: accounts, projects, business circle ----

    private static void vendor(BackendServer s, Backend b) {
        String p = "/usersql.php";
        s.onMethod(VENDOR, p, "NewRegister", r -> {
            String name = r.get("Muname", "").trim();
            if (name.isEmpty() || r.get("password", "").isEmpty()) {
                return result("0", null, "用户名和密码不能为空");
            }
            if (b.userByName(name) != null) {
                return result("0", null, "该用户名已被注册");
            }
            User u = b.register(name, r.get("password"));
            return result("1", "注册成功", null).with("Muid", String.valueOf(u.uid));
        });
        s.onMethod("app.service.example", p, "login", r -> {
            User u = b.userByName(r.get("Username", ""));
            if (u == null || !u.password.equals(r.get("Password"))) {
                return new Row().with("Muid", null, "Username", null, "Free", null, "Error", "用户名或密码错误");
            }
            return new Row().with("Muid", String.valueOf(u.uid), "Username", u.name, "Free", "0", "Error", null);
        });
        s.onMethod(VENDOR, p, "Member", r -> {
            User u = me(b, r, "Muid");
            if (u == null) {
                return new Row().with("Error", "用户不存在");
            }
            return new Row().with("Unick", u.nick, "Uname", u.name, "Uamount", u.amount, "Usex", u.sex,
                    "Utel", u.tel, "Uemail", u.profile.get("USER_EMAIL"), "Uqq", u.profile.get("USER_QQ"),
                    "USER_ZHENMING", u.profile.get("USER_ZHENMING"), "Raise", "0", "Slevel", "1",
                    "rwlb", u.profileComplete ? "1" : "0", "yewukongjian", u.profileComplete ? "1" : "0",
                    "hyhd", "0", "SJXiTongXiaoXi", "0", "Acode", "", "Aphone", u.tel);
        });
        s.onMethod(VENDOR, p, "Search", r -> searchProjects(b, r));
        s.onMethod(VENDOR, p, "Collect", r -> projectList(b, b.collections, r));
        s.onMethod(VENDOR, p, "Browse", r -> projectList(b, b.browsed, r));
        s.onMethod(VENDOR, p, "FullInfo", r -> projectDetail(b, r.get("Newsid"), r.get("Uid"), true));
        s.onMethod(VENDOR, p, "Keep", r -> {
            User u = me(b, r, "Muid");
            Row proj = b.find(b.projects, "Newsid", r.get("Newsid"));
            if (u == null || proj == null) {
                return fail(u == null ? "请先登录" : "项目不存在");
            }
            List<Integer> mine = b.collections.computeIfAbsent(u.uid, k -> new ArrayList<>());
            int id = Integer.parseInt(r.get("Newsid"));
            if (mine.contains(id)) {
                return fail("已经收藏过了");
            }
            mine.add(0, id);
            return ok("收藏成功");
        });
        s.onMethod(VENDOR, p, "Dcollect", r -> {
            User u = me(b, r, "Muid");
            List<Integer> mine = u == null ? null : b.collections.get(u.uid);
            Integer id = Integer.valueOf(r.getInt("Newsid", -1));
            if (mine == null || !mine.remove(id)) {
                return fail("没有收藏这条信息");
            }
            return ok("已取消收藏");
        });
        s.onMethod(VENDOR, p, "ifProjDeleted", r -> b.find(b.projects, "Newsid", r.get("pid")) == null ? fail("该项目已被删除") : ok("1"));
        s.onMethod(VENDOR, p, "SendBandMoblie", r -> {
            b.smsCodes.put(r.get("Tel", ""), r.get("Code", ""));
            return result("1", "验证码已发送", null);
        });
        s.onMethod(VENDOR, p, "BandMoblie", r -> {
            User u = me(b, r, "Uid");
            String code = b.smsCodes.get(r.get("Tel", ""));
            if (u == null || code == null || !code.equals(r.get("Encrypt"))) {
                return result("0", null, "验证码错误");
            }
            u.tel = r.get("Tel");
            return result("1", "绑定成功", null);
        });
        s.onMethod(VENDOR, p, "UpdatePwd", r -> {
            User u = b.userByName(r.get("Muname", ""));
            if (u == null) {
                u = b.user(r.get("Muname", ""));
            }
            if (u == null) {
                return result("0", null, "用户不存在");
            }
            u.password = r.get("Password");
            return result("1", "密码修改成功", null);
        });
        s.onMethod(VENDOR, p, "Changepassword", r -> {
            User u = me(b, r, "Uid");
            if (u == null || !u.password.equals(r.get("Oldpwd"))) {
                return result("0", null, "原密码错误");
            }
            u.password = r.get("Newpwd");
            return result("1", "密码修改成功", null);
        });
        s.onMethod(VENDOR, p, "Protection", r -> {
            User u = me(b, r, "Muid");
            if (u == null) {
                return result("0", null, "用户不存在");
            }
            u.question = r.get("Question", "");
            u.answer = r.get("Answer", "");
            return result("1", "密保设置成功", null);
        });
        s.onMethod(VENDOR, p, "ProtectionInfo", r -> {
            User u = me(b, r, "Uid");
            if (u == null) {
                return new Row().with("Result", "1", "Mobile", "", "Question", "", "Answer", "");
            }
            // success is Result "0"
            return new Row().with("Result", "0", "Mobile", u.tel, "Question", u.question, "Answer", u.answer);
        });
        s.onMethod(VENDOR, p, "GetProtection", r -> {
            User u = b.userByName(r.get("Muname", ""));
            if (u == null || u.question.isEmpty() || !u.question.equals(r.get("Question")) || !u.answer.equals(r.get("Answer"))) {
                return result("0", null, "密保问题或答案不正确");
            }
            return result("1", "验证成功", null).with("Muid", String.valueOf(u.uid));
        });
        s.onMethod(VENDOR, p, "getsyq", r -> list(Backend.page(b.posts, r.getInt("page", 1), PAGE)));
        s.onMethod(VENDOR, p, "SeachSYQ", r -> {
            String topic = r.get("Topic", "");
            return list(Backend.page(Backend.where(b.posts, x -> x.str("message").contains(topic)), r.getInt("page", 1), PAGE));
        });
        s.onMethod(VENDOR, p, "gethuati", r -> {
            List<Row> out = new ArrayList<>();
            for (String t : b.topics) {
                out.add(new Row().with("id", out.size() + 1, "name", t));
            }
            return data(out);
        });
        s.onMethod(VENDOR, p, "insertsyq", r -> {
            User u = me(b, r, "uid");
            String message = r.get("message", "").trim();
            if (u == null || message.isEmpty()) {
                return fail(u == null ? "请先登录" : "内容不能为空");
            }
            int id = b.newId();
            String img = "";
            if (r.files.containsKey("Image")) {
                img = "http://img.example/syq/" + id + ".jpg";
                b.images.put("/syq/" + id + ".jpg", r.files.get("Image").bytes);
            }
            List<Map<Object, String>> huati = new ArrayList<>();
            for (String t : b.topics) {
                if (message.contains("#" + t + "#")) {
                    Map<Object, String> m = new LinkedHashMap<>();
                    m.put("name", t);
                    huati.add(m);
                }
            }
            b.posts.add(0, new Row().with("id", id, "rowId", b.posts.size() + 1, "message", message, "User_Name", u.nick,
                    "User_Sex", u.sex, "user_id", u.uid, "add_time", Backend.textDate(System.currentTimeMillis()),
                    "address", r.get("address", ""), "img_url", img, "xtext", "", "gtext", "", "xcontent", "", "gcontent", "",
                    "huati", huati));
            return ok("发布成功");
        });
        s.on(VENDOR, "/mobileQQConfirm.ashx", r -> {
            String confirm = r.get("confirm");
            if ("new".equals(confirm)) {
                String name = r.get("confirmUserName", "");
                if (b.userByName(name) != null) {
                    return new Row().with("Result", "0", "Error", "该用户名已被注册");
                }
                // uid is the account the QQ/Weibo login made, which the app stays signed in as
                User u = b.user(r.get("uid", ""));
                u.name = name;
                u.password = r.get("confirmPassword", "");
                u.tel = r.get("confirmTel", "");
                return new Row().with("Result", "1", "uid", String.valueOf(u.uid), "IsNew", "0");
            }
            if ("bind".equals(confirm)) {
                User u = b.userByName(r.get("UserName", ""));
                if (u == null || !u.password.equals(r.get("Password"))) {
                    return new Row().with("Result", "0", "Error", "用户名或密码错误");
                }
                // uid is the account the QQ/Weibo login made: its openid now signs in here
                moveOpenLogin(b.user(r.get("uid", "")), u);
                return new Row().with("Result", "1", "uid", String.valueOf(u.uid));
            }
            String openId = r.get("openID", "");
            for (User u : b.users.values()) {
                if (openId.equals(u.openIds.get(r.get("type", "")))) {
                    return new Row().with("Result", "1", "uid", String.valueOf(u.uid), "IsNew", "0");
                }
            }
            User u = b.register(r.get("Nickname", openId), openId);
            u.openIds.put(r.get("type", ""), openId);
            return new Row().with("Result", "1", "uid", String.valueOf(u.uid), "IsNew", "1");
        });
        // the reset-password service on its own host
        s.onMethod("app.service.example", p, "Mcodeedit", r -> {
            b.smsCodes.put(r.get("Username", ""), r.get("Code", ""));
            return new Row().with("Msg", "验证码已发送", "Error", null);
        });
        s.onMethod("app.service.example", p, "Retrieve", r -> {
            String code = b.smsCodes.get(r.get("Tel", ""));
            User u = null;
            for (User x : b.users.values()) {
                if (x.tel.equals(r.get("Tel")) || x.name.equals(r.get("Tel"))) {
                    u = x;
                }
            }
            if (u == null || code == null || !code.equals(r.get("Code"))) {
                return new Row().with("Msg", null, "Error", u == null ? "该手机号未注册" : "验证码错误");
            }
            u.password = r.get("Password");
            return new Row().with("Msg", "密码重置成功", "Error", null);
        });
        s.onMethod("app.sample-site.example", p, "Back", r -> {
            if (r.get("Message", "").trim().isEmpty()) {
                return new Row().with("Error", "反馈内容不能为空", "Msg", null);
            }
            b.feedback.add(new Row().with("uid", r.get("Muid"), "message", r.get("Message")));
            return new Row().with("Error", null, "Msg", "感谢您的反馈");
        });
        s.onMethod("app.shareapp.example", p, "Update", r -> {
            if (r.getInt("Version", 0) >= b.release.num("Version")) {
                return new Row().with("Error", "已是最新版本", "Url", null, "Version", r.get("Version"), "Vurl", null,
                        "ReleaseNote_android", "", "Data", new ArrayList<>());
            }
            String url = "http://app.shareapp.example/download/qd.apk";
            return new Row().with("Error", null, "Url", url, "Version", b.release.str("Version"), "Vurl", "http://app.shareapp.example/",
                    "ReleaseNote_android", b.release.get("ReleaseNote_android"), "Data", Collections.singletonList(new Row().with("Url", url)));
        });
        s.on("app.shareapp.example", "/download/qd.apk", r -> b.release.get("apk"));
        s.on("yqm.appvendor.example", "/", r -> {
            User u = b.user(r.get("kfc", ""));
            return new Row().with("chk", u != null && u.tel.length() > 0 ? "1" : "0");
        });
        s.on("sns.appvendor.example", "/push/AddToken", r -> {
            User u = b.user(r.get("uid", ""));
            if (u != null) {
                u.pushToken = r.get("token");
            }
            return ok("1");
        });
        s.on("50r.cn", "/short_url.json", r -> {
            String url = r.get("url", "");
            String code = Integer.toString(Math.abs(url.hashCode()), 36);
            b.shortUrls.put(code, url);
            return new Row().with("url", "http://50r.cn/" + code);
        });
    }

    /** The QQ/Weibo openid of the account a first sign-in made passes to the account it is bound to. */
    private static void moveOpenLogin(User open, User to) {
        if (open != null && open != to) {
            to.openIds.putAll(open.openIds);
            open.openIds.clear();
        }
    }

    private static Row searchProjects(Backend b, Req r) {
        String city = r.get("City", "");
        String keywords = r.get("Keywords", "");
        String stage = r.get("Stage", "");
        String sort = r.get("Sort", "");
        List<Row> hits = Backend.where(b.projects, x -> inArea(city, x.str("City"))
                && (keywords.isEmpty() || x.str("Title").contains(keywords) || x.str("Summary").contains(keywords))
                && (stage.isEmpty() || anyIn(stage, x.str("Stage")))
                && (sort.isEmpty() || anyIn(sort, x.str("Sort"))));
        if (!keywords.isEmpty()) {
            b.hotWords.merge("10|" + keywords, 1, Integer::sum);
        }
        List<Row> out = new ArrayList<>();
        for (Row x : Backend.page(hits, r.getInt("Page", 1), PAGE)) {
            out.add(engineeringInfo(b, x, r.get("Muid"), out.size() + 1));
        }
        return list(out);
    }

    /** A filter value matches when one of its comma / space separated parts is the project's. */
    private static boolean anyIn(String filter, String value) {
        for (String part : filter.split("[,，\\s]+")) {
            if (!part.isEmpty() && (part.equals(value) || value.startsWith(part) || part.startsWith(value))) {
                return true;
            }
        }
        return false;
    }

    /** An area filter: none or 全国 (the app's city before a location is known) matches every place. */
    private static boolean inArea(String filter, String place) {
        return filter.isEmpty() || filter.equals("全国") || anyIn(filter, place);
    }

    private static Row engineeringInfo(Backend b, Row x, String muid, int rowId) {
        User u = muid == null ? null : b.user(muid);
        boolean read = u != null && b.browsed.getOrDefault(u.uid, Collections.emptyList()).contains(Integer.valueOf(x.str("Newsid")));
        return x.copy("Newsid", "Title", "Summary", "Time", "Stage", "Sort", "Zhiliang").with("IsRead", read ? "1" : "0", "rowId", rowId);
    }

    private static Row projectList(Backend b, Map<Integer, List<Integer>> byUser, Req r) {
        User u = me(b, r, "Muid");
        if (u == null) {
            return fail("请先登录");
        }
        List<Row> out = new ArrayList<>();
        for (Integer id : Backend.page(byUser.getOrDefault(u.uid, new ArrayList<>()), r.getInt("Page", 1), PAGE)) {
            Row x = b.find(b.projects, "Newsid", id);
            if (x != null) {
                out.add(engineeringInfo(b, x, r.get("Muid"), out.size() + 1));
            }
        }
        return list(out);
    }

    private static Row projectDetail(Backend b, String newsId, String uid, boolean browse) {
        Row x = b.find(b.projects, "Newsid", newsId);
        if (x == null) {
            return new Row().with("Error", "该项目不存在或已被删除");
        }
        User u = uid == null ? null : b.user(uid);
        int id = Integer.parseInt(x.str("Newsid"));
        if (u != null && browse) {
            List<Integer> seen = b.browsed.computeIfAbsent(u.uid, k -> new ArrayList<>());
            seen.remove(Integer.valueOf(id));
            seen.add(0, id);
        }
        boolean collected = u != null && b.collections.getOrDefault(u.uid, Collections.emptyList()).contains(id);
        return x.copy("Title", "AddTime", "Jine", "Mianji", "Jieduan", "Dizhi", "Gaikuang", "GcDate", "CaiLiao", "GenJin",
                "leibie", "quyu_san_name").with("Newsid", id, "isCollected", collected ? 1 : 0, "Error", null);
    }

    // ---- crs.appvendor.example/ashx/user.ashx: project remarks, business notes and their groups ----

    private static void crs(BackendServer s, Backend b) {
        String p = "/ashx/user.ashx";
        s.onMethod(CRS, p, "Proinfo", r -> projectDetail(b, r.get("Newsid"), r.get("Uid"), false));
        s.onMethod(CRS, p, "xmalbzList", r -> list(Backend.where(b.remarks, x -> x.str("xiangmuanli_id").equals(r.get("xmalid"))
                && x.str("adduserid").equals(r.get("adduid")))));
        s.onMethod(CRS, p, "addxmalbz", r -> {
            User u = me(b, r, "adduid");
            if (u == null || r.get("beizhu", "").trim().isEmpty()) {
                return fail(u == null ? "请先登录" : "备注不能为空");
            }
            long now = System.currentTimeMillis();
            b.remarks.add(0, new Row().with("id", b.newId(), "xiangmu_type", r.getInt("xmaltype", 1), "xiangmuanli_id", r.getInt("xmalid", 0),
                    "xiangmuanli_name", r.get("xmtitle"), "addtime", Backend.textDate(now), "addDate", Backend.textDate(now).substring(0, 10),
                    "adduserid", u.uid, "adduser", r.get("adduname", u.name), "beizhu", r.get("beizhu")));
            return ok("添加成功");
        });
        s.onMethod(CRS, p, "Updxmalbz", r -> {
            Row x = b.find(b.remarks, "id", r.get("id"));
            if (x == null) {
                return fail("备注不存在");
            }
            x.put("beizhu", r.get("beizhu"));
            return ok("修改成功");
        });
        s.onMethod(CRS, p, "Delxmalbz", r -> b.remarks.remove(b.find(b.remarks, "id", r.get("id"))) ? ok("删除成功") : fail("备注不存在"));
        s.onMethod(CRS, p, "AddUserDefaultTag", r -> {
            User u = me(b, r, "uid");
            if (u == null) {
                return fail("请先登录");
            }
            if (Backend.where(b.noteGroups, x -> x.num("uid") == u.uid && x.num("isDefault") == 1).isEmpty()) {
                b.noteGroups.add(group(b, u.uid, "其他", 1));
            }
            return data(ok("1"));
        });
        s.onMethod(CRS, p, "GetUserTag", r -> {
            User u = me(b, r, "uid");
            if (u == null) {
                return fail("请先登录");
            }
            List<Row> out = new ArrayList<>();
            for (Row g : Backend.where(b.noteGroups, x -> x.num("uid") == u.uid)) {
                out.add(g.copy("id", "tagName", "add_time", "isDefault"));
            }
            return data(out);
        });
        s.onMethod(CRS, p, "AddUserTag", r -> {
            User u = me(b, r, "uid");
            String name = r.get("tagName", "").trim();
            if (u == null || name.isEmpty()) {
                return fail(u == null ? "请先登录" : "分组名不能为空");
            }
            if (!Backend.where(b.noteGroups, x -> x.num("uid") == u.uid && x.str("tagName").equals(name)).isEmpty()) {
                return fail("分组已存在");
            }
            Row g = group(b, u.uid, name, 0);
            b.noteGroups.add(g);
            return ok(g.str("id"));
        });
        s.onMethod(CRS, p, "UpdUserTag", r -> {
            Row g = b.find(b.noteGroups, "id", r.get("id"));
            if (g == null) {
                return fail("分组不存在");
            }
            g.put("tagName", r.get("tagName"));
            return ok("修改成功");
        });
        s.onMethod(CRS, p, "DeleteUserTag", r -> {
            Row g = b.find(b.noteGroups, "id", r.get("id"));
            if (g == null || g.num("isDefault") == 1) {
                return new Row().with("result", "1", "Error", g == null ? "分组不存在" : "默认分组不能删除");
            }
            // the group's notes move to the default group; the app treats "0" as success here
            Row other = null;
            for (Row x : b.noteGroups) {
                if (x.num("uid") == g.num("uid") && x.num("isDefault") == 1) {
                    other = x;
                }
            }
            for (Row n : b.notes) {
                if (n.num("fenzu_id") == g.num("id")) {
                    n.put("fenzu_id", other == null ? 0 : other.num("id"));
                    n.put("tagname", other == null ? "" : other.str("tagName"));
                }
            }
            b.noteGroups.remove(g);
            return new Row().with("result", "0", "Msg", "删除成功");
        });
        s.onMethod(CRS, p, "GetUserSurTag", r -> {
            String tag = r.get("tagID", "");
            String uid = r.get("uid");
            List<Row> mine = Backend.where(b.notes, x -> (uid == null || x.str("uid").equals(uid))
                    && (tag.isEmpty() || tag.equals("0") || x.str("fenzu_id").equals(tag)));
            List<Row> out = new ArrayList<>();
            for (Row n : Backend.page(mine, r.getInt("page", 1), PAGE)) {
                out.add(n.copy("biji_id", "biji_title", "neirong", "tagname", "biji_addtime", "xiangmu_id", "xiangmu_type",
                        "fenzu_id", "beizhuid", "imageid", "img_folder"));
            }
            return list(out);
        });
        s.onMethod(CRS, p, "AddUserSurTag", r -> {
            Row g = b.find(b.noteGroups, "id", r.get("tagID"));
            // a note without a project (xiangmuID 0) comes without uid: it belongs to the group's owner
            User u = r.get("uid") != null || g == null ? me(b, r, "uid") : b.users.get(g.num("uid"));
            if (u == null) {
                return fail("请先登录");
            }
            int id = b.newId();
            b.notes.add(0, new Row().with("biji_id", id, "uid", u.uid, "biji_title", r.get("surTagName", ""), "neirong", "",
                    "tagname", g == null ? "" : g.str("tagName"), "fenzu_id", g == null ? 0 : g.num("id"),
                    "biji_addtime", Backend.textDate(System.currentTimeMillis()), "xiangmu_id", r.getInt("xiangmuID", 0),
                    "xiangmu_type", r.getInt("xiangmuType", 1), "beizhuid", "", "imageid", "", "img_folder", ""));
            return ok(String.valueOf(id));
        });
        s.onMethod(CRS, p, "DeleteSurUserTag", r -> {
            Row n = b.find(b.notes, "biji_id", r.get("id"));
            if (n == null) {
                return fail("笔记不存在");
            }
            b.notes.remove(n);
            b.noteRemarks.removeIf(x -> x.num("ywbjID") == n.num("biji_id"));
            return ok("删除成功");
        });
        s.onMethod(CRS, p, "UpdBiJiFenZu", r -> {
            Row n = b.find(b.notes, "biji_id", r.get("ywbjid"));
            Row g = b.find(b.noteGroups, "id", r.get("newzuid"));
            if (n == null || g == null) {
                return fail(n == null ? "笔记不存在" : "分组不存在");
            }
            n.put("fenzu_id", g.num("id"));
            n.put("tagname", g.str("tagName"));
            return ok("移动成功");
        });
        s.onMethod(CRS, p, "GetBiJiZuID", r -> {
            for (Row n : b.notes) {
                if (n.str("xiangmu_id").equals(r.get("xiangmuID")) && n.str("uid").equals(r.get("uid"))) {
                    return new Row().with("result", "1", "bijiid", n.str("biji_id"), "zuid", n.str("fenzu_id"));
                }
            }
            return new Row().with("result", "0", "Error", "该项目还没有笔记");
        });
        s.onMethod(CRS, p, "GetBiJiDetail", r -> {
            List<Row> out = new ArrayList<>();
            for (Row x : Backend.page(Backend.where(b.noteRemarks, x -> x.str("ywbjID").equals(r.get("ywbjID"))), r.getInt("page", 1), PAGE)) {
                out.add(x.copy("id", "tagName", "add_time", "url", "height", "updtime"));
            }
            return list(out);
        });
        BackendServer.Route addRemark = r -> {
            Row n = b.find(b.notes, "biji_id", r.get("ywbjID"));
            if (n == null || r.get("remark", "").trim().isEmpty()) {
                return fail(n == null ? "笔记不存在" : "备注不能为空");
            }
            int id = b.newId();
            String now = Backend.textDate(System.currentTimeMillis());
            Row x = new Row().with("id", id, "ywbjID", n.num("biji_id"), "tagName", r.get("remark"), "add_time", now, "updtime", now,
                    "url", "", "height", 0);
            attachImage(b, r, x, "/biji/" + id);
            b.noteRemarks.add(0, x);
            n.put("neirong", r.get("remark"));
            n.put("beizhuid", String.valueOf(id));
            return ok(String.valueOf(id));
        };
        s.onMethod(CRS, p, "AddBiJiDetail", addRemark);
        s.onMethod(CRS, p, "UpdBiJiDetail", r -> {
            Row x = b.find(b.noteRemarks, "id", r.get("beizhuid"));
            if (x == null) {
                return fail("备注不存在");
            }
            x.put("tagName", r.get("remark"));
            x.put("updtime", Backend.textDate(System.currentTimeMillis()));
            attachImage(b, r, x, "/biji/" + x.str("id"));
            return ok("修改成功");
        });
        s.onMethod(CRS, p, "DeleteBiJiDetailByID", r -> b.noteRemarks.remove(b.find(b.noteRemarks, "id", r.get("beizhuid")))
                ? ok("删除成功") : fail("备注不存在"));
    }

    private static Row group(Backend b, int uid, String name, int isDefault) {
        return new Row().with("id", b.newId(), "uid", uid, "tagName", name, "add_time", Backend.textDate(System.currentTimeMillis()),
                "isDefault", isDefault);
    }

    private static void attachImage(Backend b, Req r, Row into, String path) {
        for (BackendServer.Upload up : r.files.values()) {
            b.images.put(path + ".jpg", up.bytes);
            into.put("url", "http://img.example" + path + ".jpg");
            into.put("height", 200);
            return;
        }
    }

    // ---- 203.0.113.1:8088: people, follows, message boards, visitors, news feed ----

    private static void client(BackendServer s, Backend b) {
        s.on(CLIENT, "/ta/GetUserInfo", r -> {
            User u = b.user(r.get("puid", ""));
            User viewer = b.user(r.get("uid", ""));
            if (u == null) {
                return new Row().with("result", "0");
            }
            if (viewer != null && viewer.uid != u.uid) {
                b.visits.add(0, new Row().with("id", b.newId(), "uid", u.uid, "vuid", viewer.uid, "user_name", viewer.nick,
                        "user_sex", viewer.sex, "addtime", Backend.jsonDate(System.currentTimeMillis()), "isdelete", 0,
                        "day", Backend.textDate(System.currentTimeMillis()).substring(0, 10)));
            }
            return personalInfo(u);
        });
        s.on(CLIENT, "/ta/GetLiuYanList", r -> {
            List<Row> board = Backend.where(b.messages, x -> x.str("puid").equals(r.get("puid")));
            List<Row> page = Backend.page(board, r.getInt("page", 1), PAGE);
            return page.isEmpty() ? new Row().with("result", "0", "Error", "暂无留言", "data", new ArrayList<>()) : data(page);
        });
        BackendServer.Route addMessage = r -> {
            User author = b.user(r.get("reuid", ""));
            User owner = b.user(r.get("puid", ""));
            String content = r.get("content", "").trim();
            if (author == null || owner == null || content.isEmpty()) {
                return fail(author == null ? "请先登录" : owner == null ? "用户不存在" : "留言内容不能为空");
            }
            Row parent = b.find(b.messages, "id", r.get("uid"));
            // as the board reads a row: reuid / ruser_name wrote it, uid / user_name is whom it answers (the owner when new)
            User to = b.user(r.get("uid", ""));
            to = to == null ? owner : to;
            b.messages.add(0, new Row().with("id", b.newId(), "uid", to.uid, "puid", owner.uid, "reuid", author.uid,
                    "rid", parent == null ? 0 : parent.num("id"), "isneed", "1".equals(r.get("isneed")) ? 1 : 0,
                    "recontent", content, "addtime", Backend.jsonDate(System.currentTimeMillis()),
                    "user_name", to.nick, "user_sex", author.sex, "ruser_name", author.nick,
                    "isdelete", 0, "isjubao", 0));
            return ok("留言成功");
        };
        s.on(CLIENT, "/ta/AddLiuYan", addMessage);
        s.on(CLIENT, "/wo/delmsg", r -> b.messages.remove(b.find(b.messages, "id", r.get("id"))) ? ok("删除成功") : fail("留言不存在"));
        s.on(CLIENT, "/wo/IsGuanZhu", r -> {
            User u = b.user(r.get("uid", ""));
            return u != null && u.following.contains(r.getInt("auid", -1)) ? ok("已关注") : fail("未关注");
        });
        s.on(CLIENT, "/wo/AddGuanZhu", r -> follow(b, r.get("uid", ""), r.get("auid", ""), true));
        s.on(CLIENT, "/wo/DelGuanZhu", r -> follow(b, r.get("uid", ""), r.get("auid", ""), false));
        s.on(CLIENT, "/wo/AddGuanZhuBatch", r -> {
            for (String a : r.get("auids", "").split(",")) {
                follow(b, r.get("uid", ""), a.trim(), true);
            }
            return ok("关注成功");
        });
        s.on(CLIENT, "/ta/GetFenSiByUser", r -> fans(b, r, true));
        s.on(CLIENT, "/ta/GetGuanZhuByUser", r -> fans(b, r, false));
        s.on(CLIENT, "/ta/GetHeZuoRen", r -> {
            User me = b.user(r.get("uid", ""));
            List<Row> out = new ArrayList<>();
            for (User u : b.users.values()) {
                if (me != null && u.uid != me.uid && !me.following.contains(u.uid)) {
                    out.add(new Row().with("USER_ID", u.uid, "USER_NAME", u.nick, "USER_SEX", u.sex,
                            "zhiwei", u.profile.get("zhiwei"), "SNS_Labels", u.profile.get("cpgy")));
                }
            }
            return new Row().with("list", Backend.page(out, r.getInt("page", 1), 5)); // the one-key panel pages by 5
        });
        s.on(CLIENT, "/ta/GetAllItemCount", r -> {
            User u = b.user(r.get("puid", ""));
            int uid = u == null ? -1 : u.uid;
            int fans = 0;
            for (User x : b.users.values()) {
                fans += x.following.contains(uid) ? 1 : 0;
            }
            return new Row().with("result", "1", "bbCount", Backend.where(b.infos, x -> x.num("UID") == uid).size(),
                    "guanzhuCount", u == null ? 0 : u.following.size(), "fensiCount", fans,
                    "liuyanCount", Backend.where(b.messages, x -> x.num("puid") == uid).size(),
                    "fangkeCount", Backend.where(b.visits, x -> x.num("uid") == uid).size());
        });
        s.on(CLIENT, "/ta/GetVisitByUser", r -> {
            int uid = r.getInt("uid", -1);
            List<Row> mine = Backend.where(b.visits, x -> x.num("uid") == uid);
            String today = Backend.textDate(System.currentTimeMillis()).substring(0, 10);
            List<Row> page = Backend.page(mine, r.getInt("page", 1), PAGE);
            return new Row().with("result", page.isEmpty() ? "0" : "1", "Error", page.isEmpty() ? "暂无访客" : null,
                    "AllVisitCount", mine.size(), "CurrentDayVisitCount", Backend.where(mine, x -> today.equals(x.get("day"))).size(),
                    "data", page);
        });
        s.on(CLIENT, "/ta/PostToMessage", r -> {
            User u = b.user(r.get("puid", ""));
            if (u == null) {
                return fail("用户不存在");
            }
            String nudge = r.get("uname", "有人") + " 提醒您查看留言";
            if (Backend.where(b.notices, n -> n.str("uid").equals(String.valueOf(u.uid)) && nudge.equals(n.str("neirong"))).size() >= 5) {
                return fail("最多只能发送5条");
            }
            b.addNotice(u.uid, "tixing", "提醒", nudge);
            return ok("已发送");
        });
        BackendServer.Route news = r -> {
            int puid = r.getInt("puid", -1);
            User u = b.user(String.valueOf(puid));
            List<Row> feed = Backend.where(b.events, x -> x.num("puid") == puid || (u != null && u.following.contains(x.num("puid"))));
            List<Row> page = Backend.page(feed, r.getInt("page", 1), PAGE);
            return page.isEmpty() ? new Row().with("result", "0", "Error", "没有更多动态了", "data", new ArrayList<>()) : data(page);
        };
        s.on(CLIENT, "/wo/GetNewsMy", news);
        s.on(CLIENT, "/ta/GetNews", news);
    }

    static Row personalInfo(User u) {
        return new Row().with("result", "1", "uid", u.uid, "uName", u.nick, "CorpName", u.profile.getOrDefault("USER_CORP_NAME", ""),
                "corpName", u.profile.getOrDefault("USER_CORP_NAME", ""), "diqu", u.profile.getOrDefault("ChangZhuDi", ""),
                "zhiwei", u.profile.getOrDefault("zhiwei", ""),
                "touxiang", "http://pic.example/p/" + u.uid + ".png", "sex", u.sex == 0 ? 0 : 1, "age", age(u));
    }

    static String age(User u) {
        Object birthday = u.profile.get("USER_BIRTHDAY");
        if (birthday == null || String.valueOf(birthday).length() < 4) {
            return "";
        }
        try {
            int year = Integer.parseInt(String.valueOf(birthday).substring(0, 4));
            return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - year);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static Row follow(Backend b, String uid, String auid, boolean on) {
        User u = b.user(uid);
        User a = b.user(auid);
        if (u == null || a == null || u.uid == a.uid) {
            return fail(u == null ? "请先登录" : "用户不存在");
        }
        if (on ? !u.following.add(a.uid) : !u.following.remove(a.uid)) {
            return fail(on ? "已经关注过了" : "还没有关注");
        }
        return ok(on ? "关注成功" : "已取消关注");
    }

    private static Row fans(Backend b, Req r, boolean fansOf) {
        User target = b.user(r.get("uid", ""));
        User viewer = b.user(r.get("vuid", ""));
        if (target == null) {
            return fail("用户不存在");
        }
        List<Row> out = new ArrayList<>();
        for (User x : b.users.values()) {
            boolean related = fansOf ? x.following.contains(target.uid) : target.following.contains(x.uid);
            if (related) {
                out.add(new Row().with("user_id", x.uid, "id", x.uid, "uid", x.uid, "user_name", x.nick, "username", x.name,
                        "user_zhenming", x.profile.get("USER_ZHENMING"), "zhiwei", x.profile.get("zhiwei"), "user_sex", x.sex,
                        "isattention", viewer != null && viewer.following.contains(x.uid) ? 1 : 0,
                        "isvisitor", viewer != null && !Backend.where(b.visits, v -> v.num("uid") == target.uid && v.num("vuid") == x.uid).isEmpty() ? 1 : 0));
            }
        }
        // an empty page is a success here: the fans and follow lists show their empty tip for it
        return data(Backend.page(out, r.getInt("page", 1), PAGE));
    }

    // ---- api.example: the reward-and-sale market ----

    private static void bang(BackendServer s, Backend b) {
        s.on(BANG, "/info/AddXuanShang", r -> addInfo(b, r, 10));
        s.on(BANG, "/info/AddChuShou", r -> addInfo(b, r, 20));
        s.on(BANG, "/info/InfoDaTing", r -> {
            String leibie = r.get("leibie", "全部");
            int type = r.getInt("type", 0);
            return list(items(b, Backend.page(Backend.where(live(b), x -> inCategory(x, leibie) && (type == 0 || x.num("fenlei") == type)),
                    r.getInt("page", 1), PAGE)));
        });
        // screenuid: one user's entries (the personal bang list); "0" or none: the whole hall
        s.on(BANG, "/info/InfoDaTingNew", r -> list(items(b, Backend.page(Backend.where(live(b),
                x -> r.getInt("screenuid", 0) == 0 || x.num("UID") == r.getInt("screenuid", 0)), r.getInt("page", 1), PAGE))));
        s.on(BANG, "/info/QuanWen", r -> {
            String word = r.get("guanjianzi", "");
            if (!word.isEmpty()) {
                b.hotWords.merge("20|" + word, 1, Integer::sum);
            }
            return list(items(b, Backend.page(Backend.where(live(b), x -> x.str("BiaoTi").contains(word) || x.str("MianFeiXinXi").contains(word)),
                    r.getInt("page", 1), PAGE)));
        });
        s.on(BANG, "/info/GetRecommendedInformation", r -> {
            List<Row> out = new ArrayList<>();
            String area = r.get("fabudizhi", "");
            for (Row x : Backend.where(live(b), x -> inCategory(x, r.get("leibie", "全部"))
                    && inArea(area, x.str("FaBuDiZhi")))) {
                out.add(new Row().with("id", x.get("id"), "BiaoTi", x.get("BiaoTi"), "fenlei", x.get("fenlei"),
                        "JinBiShu", x.get("JinBiShu"), "publisherId", x.get("UID")));
            }
            return list(Backend.page(out, 1, 5));
        });
        BackendServer.Route detail = r -> {
            Row x = b.find(b.infos, "id", r.get("infoid", r.get("id")));
            if (x == null) {
                return new Row().with("result", "0", "Error", "信息不存在或已删除");
            }
            User viewer = b.user(r.get("uid", ""));
            boolean paid = viewer != null && (viewer.uid == x.num("UID") || x.num("fenlei") == 10
                    || bought(b, viewer.uid, "infoid", x.num("id")));
            if (viewer == null || viewer.uid != x.num("UID")) {
                x.put("LiuLanShu", x.num("LiuLanShu") + 1);
            }
            Row out = new Row();
            out.putAll(x);
            out.put("ShouFeiXinXi", paid ? x.get("ShouFeiXinXi") : "");
            out.put("fufei", paid ? x.get("fufei") : new ArrayList<>());
            Row follow = viewer == null ? null : firstWhere(b.infoFollows, f -> f.num("uid") == viewer.uid && f.num("infoid") == x.num("id"));
            out.put("guanzhuxuanshangid", follow == null ? 0 : follow.num("gzid"));
            // 0: no praise button (the owner's own), 1: may praise, 2: praised already
            out.put("zantype", viewer == null || viewer.uid == x.num("UID") ? 0 : praised(b, viewer.uid, x.num("id"), "20") ? 2 : 1);
            return new Row().with("result", "1", "data", out);
        };
        s.on(BANG, "/info/GetToSell", detail);
        s.on(BANG, "/info/ViewReward", detail);
        s.on(BANG, "/info/ViewSaleInformation", detail);
        s.on(BANG, "/info/PayInfo", r -> {
            Row x = b.find(b.infos, "id", r.get("id"));
            User u = b.user(r.get("uid", ""));
            if (x == null || u == null) {
                return new Row().with("result", "0", "Error", u == null ? "请先登录" : "信息不存在");
            }
            if (!bought(b, u.uid, "infoid", x.num("id"))) {
                if (u.amount < x.num("JinBiShu")) {
                    return new Row().with("result", "4", "Error", "您的财富值不足");
                }
                pay(b, u, b.users.get(x.num("UID")), x.num("JinBiShu"));
                b.purchases.add(0, new Row().with("id", b.newId(), "uid", u.uid, "infoid", x.num("id"), "huiyingid", 0,
                        "infouid", x.num("UID"), "huiyinguid", x.num("UID"), "biaoti", x.get("BiaoTi"), "type", "20",
                        "isniming", x.get("isniming"), "addtime", Backend.textDate(System.currentTimeMillis())));
                x.put("ChengJiaoLiang", x.num("ChengJiaoLiang") + 1);
                b.addNotice(x.num("UID"), "tixing", "出售成交", u.nick + " 购买了您的信息《" + x.str("BiaoTi") + "》");
            }
            return detail.answer(r);
        });
        s.on(BANG, "/info/GetValidtime", r -> {
            Row x = b.find(b.infos, "id", r.get("id"));
            return x == null ? fail("信息不存在") : x.num("ChengJiaoLiang") > 0 ? fail("已有成交，不能修改有效期") : ok(x.str("YouXiaoQi"));
        });
        s.on(BANG, "/info/ModifiedXsAmount", r -> {
            // 追加悬赏: the amount is added to the reward and taken from the owner's wealth
            Row x = owned(b, r, "id");
            int add = r.getInt("amount", 0);
            User u = x == null ? null : b.users.get(x.num("UID"));
            if (u == null || add <= 0 || u.amount < add) {
                return fail(u == null ? "只能修改自己的信息" : add <= 0 ? "金额格式不正确" : "您的财富值不足");
            }
            u.amount -= add;
            x.put("JinBiShu", x.num("JinBiShu") + add);
            return ok("追加成功");
        });
        s.on(BANG, "/info/ModifiedAmount", r -> modify(b, r, "Id", "JinBiShu", "Amount"));
        s.on(BANG, "/info/ModifiedArea", r -> modify(b, r, "Id", "FaBuDiZhi", "Area"));
        s.on(BANG, "/info/ModifiedLeiBie", r -> modify(b, r, "Id", "leibie", "leibie"));
        s.on(BANG, "/info/ModifiedValidtime", r -> modify(b, r, "Id", "YouXiaoQi", "validtime"));
        s.on(BANG, "/info/ModifiedRefresh", r -> {
            Row x = owned(b, r, "Id");
            if (x == null) {
                return fail("只能刷新自己的信息");
            }
            x.put("shuaxintime", Backend.jsonDate(System.currentTimeMillis()));
            b.infos.remove(x);
            b.infos.add(0, x);
            return ok("刷新成功");
        });
        BackendServer.Route takeDown = r -> {
            Row x = owned(b, r, "id");
            if (x == null) {
                return fail("只能下架自己的信息");
            }
            x.put("XiaJiaZhuangTai", 1);
            return ok("下架成功");
        };
        s.on(BANG, "/info/ChuShouXiaJia", takeDown);
        s.on(BANG, "/info/XuanShangXiaJia", takeDown);
        s.on(BANG, "/info/AddHuiYing", r -> {
            User u = b.user(r.get("uid", ""));
            Row info = b.find(b.infos, "id", r.get("infoid"));
            if (u == null || info == null) {
                return new Row().with("result", "0", "Error", u == null ? "请先登录" : "悬赏不存在");
            }
            if (u.uid == info.num("UID")) {
                return new Row().with("result", "3", "Error", "不能回答自己的悬赏");
            }
            int id = b.newId();
            long now = System.currentTimeMillis();
            Row a = new Row().with("id", id, "UID", u.uid, "infoID", info.num("id"), "ChengJiaoLiang", 0, "LiuLanShu", 0,
                    "nimingzhuangtai", r.getInt("isniming", 0), "isniming", r.getInt("isniming", 0),
                    "MianFeiXinXi", r.get("freeinfo", ""), "ShouFeiXinXi", r.get("payinfo", ""),
                    "tuijiantime", "", "tuijiantousu", 0, "istousu", 0, "isjubao", 0, "huiyinZhuangTai", 0,
                    "zhuiwenwenti", "", "zhuiwenhuida", "", "zhuiwentime", null, "XiaJiaZhuangTai", 0,
                    "addtime", Backend.jsonDate(now), "newtime", Backend.jsonDate(now), "huifutime", null, "ShanChuZhuangTai", 0,
                    "tongbuchushouid", 0, "jintiwenkejian", 0, "zantype", 0, "zan", 0, "CaoGaoZhuangTai", r.getInt("iscaogao", 0),
                    "uname", u.nick);
            images(b, r, a, "huiying_id", id);
            b.answers.add(0, a);
            info.put("ChengJiaoLiang", info.num("ChengJiaoLiang") + 1);
            b.addNotice(info.num("UID"), "tixing", "新回答", u.nick + " 回答了您的悬赏《" + info.str("BiaoTi") + "》");
            User owner = b.users.get(info.num("UID"));
            if (owner != null) {
                owner.unread.merge("myxuanshang", 1, Integer::sum);
            }
            event(b, u, 12, info, id);
            return new Row().with("result", "1", "huiyingid", String.valueOf(id), "Msg", "回答成功");
        });
        s.on(BANG, "/huiyingxuanshang/FriendsHelpAnswer", r -> {
            Row info = b.find(b.infos, "id", r.get("infoid"));
            List<Row> out = new ArrayList<>();
            for (Row a : Backend.where(b.answers, a -> a.str("infoID").equals(r.get("infoid")) && a.num("CaoGaoZhuangTai") == 0)) {
                out.add(new Row().with("infoid", a.num("infoID"), "huidaid", a.num("id"), "USER_ID", a.num("UID"),
                        "uname", a.num("nimingzhuangtai") == 1 ? "匿名" : a.get("uname"), "BiaoTi", info == null ? "" : info.get("BiaoTi"),
                        "MianFeiXinXi", a.get("MianFeiXinXi"), "LiuLanShu", a.num("LiuLanShu"), "ChengJiaoLiang", a.num("ChengJiaoLiang"),
                        "zan", a.num("zan"), "jiaobiao", a.num("huiyinZhuangTai") == 2 ? 2 : 3,
                        "mianfei", a.get("mianfei"), "fufei", new ArrayList<>()));
            }
            return list(out);
        });
        BackendServer.Route answerContent = r -> {
            Row a = b.find(b.answers, "id", r.get("huiyingid"));
            if (a == null) {
                return fail("回答不存在");
            }
            User viewer = b.user(r.get("uid", ""));
            Row info = b.find(b.infos, "id", a.get("infoID"));
            boolean paid = viewer != null && (viewer.uid == a.num("UID") || (info != null && viewer.uid == info.num("UID"))
                    || bought(b, viewer.uid, "huiyingid", a.num("id")));
            a.put("LiuLanShu", a.num("LiuLanShu") + 1);
            Row out = new Row();
            out.putAll(a);
            out.put("ShouFeiXinXi", paid ? a.get("ShouFeiXinXi") : "");
            out.put("fufei", paid ? a.get("fufei") : new ArrayList<>());
            out.put("zantype", viewer == null || viewer.uid == a.num("UID") ? 0 : praised(b, viewer.uid, a.num("id"), "30") ? 2 : 1);
            return data(out);
        };
        s.on(BANG, "/huiyingxuanshang/GetHuiYing", answerContent);
        s.on(BANG, "/huiyingxuanshang/ChaKanHuiYing", answerContent);
        s.on(BANG, "/huiyingxuanshang/PayHuiYing", r -> {
            Row a = b.find(b.answers, "id", r.get("huiyingid"));
            User u = b.user(r.get("uid", ""));
            if (a == null || u == null) {
                return fail(u == null ? "请先登录" : "回答不存在");
            }
            Row info = b.find(b.infos, "id", a.get("infoID"));
            int price = info == null ? 0 : info.num("JinBiShu");
            boolean own = u.uid == a.num("UID") || (info != null && u.uid == info.num("UID"));
            if (!own && !bought(b, u.uid, "huiyingid", a.num("id"))) {
                if (u.amount < price) {
                    return new Row().with("result", "4", "Error", "您的财富值不足");
                }
                pay(b, u, b.users.get(a.num("UID")), price);
                b.purchases.add(0, new Row().with("id", b.newId(), "uid", u.uid, "infoid", a.num("infoID"), "huiyingid", a.num("id"),
                        "infouid", info == null ? 0 : info.num("UID"), "huiyinguid", a.num("UID"),
                        "biaoti", info == null ? "" : info.get("BiaoTi"), "type", "30", "isniming", a.get("isniming"),
                        "addtime", Backend.textDate(System.currentTimeMillis())));
                a.put("ChengJiaoLiang", a.num("ChengJiaoLiang") + 1);
            }
            return answerContent.answer(r);
        });
        s.on(BANG, "/info/ismanyi", r -> {
            // 1: the asker may still choose a best answer (AnswerRoleLoadTask hides 追问/满意回答 on 0)
            Row a = b.find(b.answers, "id", r.get("answerId"));
            Row info = a == null ? null : b.find(b.infos, "id", a.get("infoID"));
            return new Row().with("result", info != null && info.num("accepted") == 0 ? 1 : 0);
        });
        s.on(BANG, "/info/ManYiDaAn", r -> {
            Row a = b.find(b.answers, "id", r.get("huiyingid"));
            Row info = a == null ? null : b.find(b.infos, "id", a.get("infoID"));
            User u = b.user(r.get("uid", ""));
            if (info == null || u == null || u.uid != info.num("UID")) {
                return fail("只有悬赏者可以采纳答案");
            }
            if (info.num("accepted") != 0) {
                return fail("已经采纳过答案了");
            }
            info.put("accepted", a.num("id"));
            a.put("huiyinZhuangTai", 2);
            User answerer = b.users.get(a.num("UID"));
            if (answerer != null) {
                answerer.amount += info.num("JinBiShu");
                b.addNotice(answerer.uid, "tixing", "答案被采纳", "您在《" + info.str("BiaoTi") + "》的回答被采纳，获得" + info.num("JinBiShu") + "财富值");
            }
            return ok("已采纳");
        });
        s.on(BANG, "/info/AddXuanShangWenTi", r -> followUp(b, r, "zhuiwenwenti"));
        s.on(BANG, "/info/AddXuanShangHuiDa", r -> followUp(b, r, "zhuiwenhuida"));
        s.on(BANG, "/info/AddZan", r -> {
            User u = b.user(r.get("uid", ""));
            String type = r.get("type", "20");
            Row target = b.find("30".equals(type) ? b.answers : b.infos, "id", r.get("id"));
            if (u == null || target == null) {
                return fail(u == null ? "请先登录" : "信息不存在");
            }
            if (praised(b, u.uid, target.num("id"), type)) {
                return fail("您已经赞过了");
            }
            b.praises.add(new Row().with("uid", u.uid, "id", target.num("id"), "type", type));
            target.put("zan", target.num("zan") + 1);
            return ok("点赞成功");
        });
        s.on(BANG, "/guanzhuxuanshang/AddGuanZhu", r -> {
            User u = b.user(r.get("uid", ""));
            Row info = b.find(b.infos, "id", r.get("infoid"));
            if (u == null || info == null) {
                return fail(u == null ? "请先登录" : "信息不存在");
            }
            Row f = firstWhere(b.infoFollows, x -> x.num("uid") == u.uid && x.num("infoid") == info.num("id"));
            if (f == null) {
                f = new Row().with("gzid", b.newId(), "uid", u.uid, "infoid", info.num("id"), "addtime", Backend.jsonDate(System.currentTimeMillis()));
                b.infoFollows.add(0, f);
            }
            return ok(f.str("gzid"));
        });
        s.on(BANG, "/guanzhuxuanshang/DelGuanZhu", r -> b.infoFollows.remove(b.find(b.infoFollows, "gzid", r.get("gzid"))) ? ok("已取消关注") : fail("没有关注"));
        s.on(BANG, "/info/collectSaleInfo", r -> {
            User u = b.user(r.get("uid", ""));
            if (u == null || b.find(b.infos, "id", r.get("infoid")) == null) {
                return fail(u == null ? "请先登录" : "信息不存在");
            }
            if (firstWhere(b.saleCollections, x -> x.num("uid") == u.uid && x.str("infoid").equals(r.get("infoid"))) != null) {
                return fail("已经收藏过了");
            }
            b.saleCollections.add(0, new Row().with("uid", u.uid, "infoid", r.getInt("infoid", 0)));
            return ok("收藏成功");
        });
        s.on(BANG, "/info/throwoutSaleInfo", r -> {
            Row c = firstWhere(b.saleCollections, x -> x.str("uid").equals(r.get("uid")) && x.str("infoid").equals(r.get("infoid")));
            return c != null && b.saleCollections.remove(c) ? ok("已取消收藏") : fail("没有收藏");
        });
        s.on(BANG, "/info/hasCollectedSaleInfo", r -> firstWhere(b.saleCollections,
                x -> x.str("uid").equals(r.get("uid")) && x.str("infoid").equals(r.get("infoid"))) != null ? ok("1") : new Row().with("result", "0", "Msg", "0"));
        s.on(BANG, "/info/getRelatedProjByInfoId", r -> {
            Row x = b.find(b.infos, "id", r.get("infoid"));
            if (x == null || x.num("pid") == 0) {
                return new Row().with("result", "0", "Error", "没有关联项目");
            }
            return new Row().with("result", "1", "pid", x.num("pid"), "ptitle", x.get("ptitle"));
        });
        s.on(BANG, "/womaide/MaiJiaXinXi", r -> {
            List<Row> out = new ArrayList<>();
            // fenlei 30 asks for the buyers of an answer, whose id comes as infoid
            String key = "30".equals(r.get("fenlei")) ? "huiyingid" : "infoid";
            for (Row p : Backend.where(b.purchases, p -> p.str(key).equals(r.get("infoid")))) {
                User u = b.users.get(p.num("uid"));
                out.add(new Row().with("id", p.get("id"), "infoid", p.get("infoid"), "uid", p.get("uid"), "fenlei", r.getInt("fenlei", 20),
                        "user_zhenming", u == null ? "" : u.nick));
            }
            return new Row().with("result", "1", "data", out);
        });
        // my lists
        s.on(BANG, "/info/MyXuanShangInfo", r -> mySales(b, r, 10));
        s.on(BANG, "/info/MyPayInfo", r -> mySales(b, r, 20));
        s.on(BANG, "/info/myCollectedSaleInfo", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : Backend.where(b.saleCollections, c -> c.str("uid").equals(r.get("uid")))) {
                Row x = b.find(b.infos, "id", c.get("infoid"));
                if (x != null) {
                    out.add(saleSimple(b, x));
                }
            }
            List<Row> page = Backend.page(out, r.getInt("page", 1), PAGE);
            return page.isEmpty() ? fail("没有更多了") : data(page);
        });
        s.on(BANG, "/info/MyHuiYingXuanShang", r -> {
            List<Row> out = new ArrayList<>();
            for (Row a : Backend.where(b.answers, a -> a.str("UID").equals(r.get("uid")))) {
                Row info = b.find(b.infos, "id", a.get("infoID"));
                out.add(new Row().with("id", a.get("id"), "hyid", a.get("id"), "infouid", info == null ? 0 : info.get("UID"), "UID", a.get("UID"),
                        "biaoti", "回答：" + (info == null ? "" : info.str("BiaoTi")), "addtime", a.get("addtime"),
                        "fabudizhi", info == null ? "" : info.get("FaBuDiZhi"), "leibie", info == null ? "" : info.get("leibie"),
                        "huiyingZhuangTai", a.num("huiyinZhuangTai"), "zhuiwen", a.str("zhuiwenwenti").isEmpty() ? 0 : 1,
                        "xinxicount", a.num("ChengJiaoLiang"), "isjubao", a.get("isjubao"), "istousu", a.get("istousu"), "isniming", a.get("isniming")));
            }
            return list(Backend.page(out, r.getInt("page", 1), PAGE));
        });
        s.on(BANG, "/info/MyGuanZhuInfo", r -> {
            List<Row> out = new ArrayList<>();
            for (Row f : Backend.where(b.infoFollows, f -> f.str("uid").equals(r.get("uid")))) {
                Row x = b.find(b.infos, "id", f.get("infoid"));
                if (x != null) {
                    int answers = Backend.where(b.answers, a -> a.num("infoID") == x.num("id")).size();
                    out.add(new Row().with("infoid", x.get("id"), "infouid", x.get("UID"), "uid", f.get("uid"), "gzid", f.get("gzid"),
                            "BiaoTi", x.get("BiaoTi"), "addtime", f.get("addtime"), "infocount", answers, "newcount", 0,
                            "huifucount", answers, "zhuiwencount", 0, "XiaJiaZhuangTai", x.get("XiaJiaZhuangTai"), "ShanChuZhuangTai", 0,
                            "isjubao", x.get("isjubao"), "istousu", x.get("istousu"), "isniming", x.get("isniming")));
                }
            }
            return list(Backend.page(out, r.getInt("page", 1), PAGE));
        });
        s.on(BANG, "/info/MyBuyInfo", r -> {
            List<Row> out = new ArrayList<>();
            for (Row p : Backend.where(b.purchases, p -> p.str("uid").equals(r.get("uid")))) {
                out.add(p.copy("id", "uid", "infouid", "huiyinguid", "biaoti", "addtime", "type", "isniming").with("id", "30".equals(p.str("type")) ? p.get("huiyingid") : p.get("infoid"), // what the row opens
                        "infoid", p.get("infoid"), "huiyingid", p.get("huiyingid")));
            }
            return list(Backend.page(out, r.getInt("page", 1), PAGE));
        });
        // reports and complaints reach the owner of what was reported as a notice
        s.on(BANG, "/info/SetInfoJuBao", r -> report(b, r, b.infos, r.get("id"), "UID", "举报", r.get("content"), "isjubao"));
        s.on(BANG, "/huiyingxuanshang/SetHuiYingJuBao", r -> report(b, r, b.answers, r.get("id"), "UID", "举报", r.get("content"), "isjubao"));
        s.on(BANG, "/womaide/TouSuInfo", r -> report(b, r, b.infos, r.get("infoid"), "UID", "投诉", r.get("neirong"), "istousu"));
        s.on(BANG, "/womaide/TouSuHuiYingXuanShang", r -> report(b, r, b.answers, r.get("huiyingid"), "UID", "投诉", r.get("neirong"), "istousu"));
        s.on(BANG, "/XT_JuBaoTouSu/GetJuBaoTouSuList", r -> simpleNotices(b, r, "jubaotousu"));
        s.on(BANG, "/XT_TiXing/GetTiXingList", r -> simpleNotices(b, r, "tixing"));
        s.on(BANG, "/PROCE_GetXiTongTongZhi/GetTongZhiList", r -> {
            List<Row> out = new ArrayList<>();
            for (Row n : Backend.where(b.notices, n -> n.str("kind").equals("tongzhi") && n.str("uid").equals(r.get("uid")))) {
                out.add(n.copy("id", "biaoti", "neirong", "addtime", "uid", "yiduweidu", "type"));
            }
            return list(Backend.page(out, r.getInt("page", 1), PAGE));
        });
        BackendServer.Route noticeDetail = r -> {
            Row n = b.find(b.notices, "id", r.get("id"));
            if (n == null) {
                return new Row().with("result", "0", "Error", "通知不存在");
            }
            if (n.num("yiduweidu") == 0) {
                n.put("yiduweidu", 1);
                User u = b.users.get(n.num("uid"));
                if (u != null) {
                    u.unread.merge(n.str("kind"), -1, (x, y) -> Math.max(0, x + y));
                }
            }
            return new Row().with("result", "1", "id", n.get("id"), "biaoti", n.get("biaoti"), "neirong", n.get("neirong"), "addtime", n.get("addtime"));
        };
        s.on(BANG, "/XT_JuBaoTouSu/GetJuBaoTouSuInfo", noticeDetail);
        s.on(BANG, "/XT_TiXing/GetTiXingInfo", noticeDetail);
        s.on(BANG, "/PROCE_GetXiTongTongZhi/GetTongZhiinfo", noticeDetail);
        BackendServer.Route stats = r -> {
            User u = b.user(r.get("uid", ""));
            Map<String, Integer> un = u == null ? new LinkedHashMap<>() : u.unread;
            int tongzhi = un.getOrDefault("tongzhi", 0), tixing = un.getOrDefault("tixing", 0), jubao = un.getOrDefault("jubaotousu", 0);
            int sales = un.getOrDefault("mychushou", 0), rewards = un.getOrDefault("myxuanshang", 0);
            int answers = un.getOrDefault("myhuida", 0), follows = un.getOrDefault("myguanzhu", 0);
            // the two section totals are what GetUserXinDongTai1 is for; beside the counts they sum,
            // GetUserXinDongTai has no other messages, and its readers add all nine fields up
            boolean sections = r.path.endsWith("1");
            return new Row().with("result", "1", "xt_xiaoxi", sections ? tongzhi + tixing + jubao : 0, "xt_tongzhi", tongzhi, "xt_tixing", tixing,
                    "xt_jubaotousu", jubao, "bb_xiaoxi", sections ? sales + rewards + answers + follows : 0, "bb_mychushou", sales,
                    "bb_myxuanshang", rewards, "bb_myhuida", answers, "bb_myguanzhu", follows);
        };
        s.on(BANG, "/XinDongTai/GetUserXinDongTai", stats);
        s.on(BANG, "/XinDongTai/GetUserXinDongTai1", stats);
        s.on(BANG, "/XinDongTai/GetUserXinDongTai2XiaoXi", stats);
        s.on(BANG, "/XinDongTai/GetUserXinDongTai2BangBang", stats);
        s.on(BANG, "/XinDongTai/SetUserXinDongTai", r -> {
            User u = b.user(r.get("uid", ""));
            String kind = Map.of("110", "mychushou", "120", "myxuanshang", "130", "myhuida", "140", "myguanzhu",
                    "10", "tongzhi", "20", "tixing", "30", "jubaotousu").get(r.get("type", ""));
            // 0 and 100 are the hub's two summary dots: seen, while the counts stay until each list is opened
            if (u == null || (kind == null && !r.get("type", "").matches("0|100"))) {
                return fail(u == null ? "请先登录" : "类型错误");
            }
            if (kind != null) {
                u.unread.remove(kind);
            }
            return ok("1");
        });
        s.on(BANG, "/DingYueGCLeiBie/GetWoDeDingYue", r -> {
            User u = b.user(r.get("uid", ""));
            // no groups yet: an Error, so that the app adds no empty tab
            return u == null ? fail("请先登录") : u.subscriptions.isEmpty() ? fail("还没有订阅类别") : ok(u.subscriptions);
        });
        s.on(BANG, "/DingYueGCLeiBie/UpdWoDeDingYue", r -> {
            User u = b.user(r.get("uid", ""));
            if (u == null) {
                return fail("请先登录");
            }
            u.subscriptions = r.get("leibie", "");
            return ok("订阅成功");
        });
        s.on(BANG, "/BBKaiTongUser/SetKaiTong", r -> ok("1"));
        s.on(BANG, "/BBQiDong/SetQiDong", r -> ok("1"));
        s.on(BANG, "/YinDao/Random4YinDao", r -> {
            List<Row> shuffled = new ArrayList<>(b.guideWords);
            Collections.shuffle(shuffled);
            return data(shuffled);
        });
        s.on(BANG, "/reci/GetReCi", r -> {
            String type = r.get("type", "20");
            List<Map.Entry<String, Integer>> words = new ArrayList<>();
            for (Map.Entry<String, Integer> e : b.hotWords.entrySet()) {
                if (e.getKey().startsWith(type + "|")) {
                    words.add(e);
                }
            }
            words.sort((x, y) -> y.getValue() - x.getValue());
            List<Row> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : words) {
                out.add(new Row().with("id", out.size() + 1, "GuanJianCi", e.getKey().substring(type.length() + 1), "SouSuoCiShu", String.valueOf(e.getValue())));
            }
            return data(out);
        });
        s.on(BANG, "/BangZhuZhongXin/GetLeiBieList", r -> data(b.helpItems));
        // the help centre's page for one question (group or child id), opened in WebActivity
        s.on("help.example", "/BangZhuZhongXin/BangZhuInfo", r -> {
            for (Row g : b.helpItems) {
                for (Object c : (List<?>) g.get("ziji")) {
                    if (g.str("id").equals(r.get("id")) || ((Row) c).str("id").equals(r.get("id"))) {
                        String q = g.str("id").equals(r.get("id")) ? g.str("TiWen") : ((Row) c).str("TiWen");
                        return "<html><body><h3>" + q + "</h3><p>" + g.str("answer") + "</p></body></html>";
                    }
                }
            }
            return "<html><body><p>没有这条帮助</p></body></html>";
        });
        s.on(BANG, "/user/WanShanBiTian", r -> {
            User u = b.user(r.get("uid", ""));
            if (u == null) {
                return fail("请先登录");
            }
            return u.profileComplete ? ok("1") : new Row().with("result", "2", "Msg", "请先完善个人资料");
        });
        s.on(BANG, "/user/GetUserInfo", r -> {
            User u = b.user(r.get("uid", ""));
            if (u == null) {
                return new Row().with("result", "0", "Error", "用户不存在");
            }
            Row out = new Row().with("result", "1", "USER_ID", String.valueOf(u.uid), "USER_ZHENMING", u.nick, "USER_SEX", u.sex == 0 ? "女" : "男",
                    "USER_BIRTHDAY", "", "USER_EMAIL", "", "USER_QQ", "", "USER_CORP_NAME", "", "zhiwei", "", "BuMen", "", "ChangZhuDi", "",
                    "cpgy", "", "gyxq", "", "cpxq", "", "cpxiangqing", "");
            out.putAll(u.profile);
            return out;
        });
        s.on(BANG, "/user/GetPublisherInformation", r -> {
            User u = b.user(r.get("uid", ""));
            if (u == null) {
                return new Row().with("result", "0", "Error", "用户不存在");
            }
            int sold = Backend.where(b.purchases, p -> p.num("infouid") == u.uid).size();
            return new Row().with("result", "1", "USER_ID", u.uid, "USER_NICKNAME", u.nick, "USER_SEX", u.sex == 0 ? "女" : "男",
                    "USER_ZHENMING", u.profile.getOrDefault("USER_ZHENMING", u.nick), "USER_AMOUNT", u.amount, "age", age(u),
                    "zhiwei", u.profile.getOrDefault("zhiwei", ""), "Credit", sold, "BuyerCredit",
                    Backend.where(b.purchases, p -> p.num("uid") == u.uid).size(), "BuyersGrade", 1, "Sellerrating", 1);
        });
        s.on("img.example", "/mp.ashx", r -> {
            User u = b.user(r.get("f", ""));
            if (u == null || r.files.isEmpty()) {
                return new Row().with("status", "1", "msg", u == null ? "用户不存在" : "没有文件");
            }
            b.images.put("/p/" + u.uid + ".png", r.files.values().iterator().next().bytes);
            return new Row().with("status", "0", "url", "http://pic.example/p/" + u.uid + ".png");
        });
    }

    private static List<Row> live(Backend b) {
        return Backend.where(b.infos, x -> x.num("XiaJiaZhuangTai") == 0 && x.num("CaoGaoZhuangTai") == 0);
    }

    /** leibie may name several categories (",房屋建筑,市政工程," or " 房屋建筑 "): any of them matches; 全部 or none matches all. */
    private static boolean inCategory(Row x, String leibie) {
        for (String part : (leibie == null || leibie.isEmpty() ? "全部" : leibie).split("[,，\\s]+")) {
            if (part.equals("全部") || !part.isEmpty() && Arrays.asList(x.str("leibie").split("[,，\\s]+")).contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static List<Row> items(Backend b, List<Row> rows) {
        List<Row> out = new ArrayList<>();
        for (Row x : rows) {
            User u = b.users.get(x.num("UID"));
            out.add(x.copy("id", "BiaoTi", "FaBuDiZhi", "fenlei", "XiaJiaZhuangTai", "leibie", "shuaxintime", "pid", "ptitle", "zan",
                    "LiuLanShu", "JinBiShu", "ChengJiaoLiang", "MianFeiXinXi", "mianfei", "isniming").with("USER_ID", x.get("UID"),
                    "uname", u == null ? "" : u.nick, "USER_SEX", u == null ? 1 : u.sex, "USER_ZHENMING", u == null ? "" : u.nick,
                    "jiaobiao", x.num("accepted") != 0 ? 2 : 3, "fufei", new ArrayList<>()));
        }
        return out;
    }

    private static Row addInfo(Backend b, Req r, int fenlei) {
        User u = b.user(r.get("uid", ""));
        if (u == null) {
            return new Row().with("result", "0", "Error", "请先登录");
        }
        String title = r.get("title", "").trim();
        if (title.isEmpty()) {
            return new Row().with("result", "3", "Error", "标题不能为空");
        }
        int amount = r.getInt("amount", 0);
        boolean draft = "1".equals(r.get("iscaogao"));
        if (fenlei == 10 && !draft) {
            if (u.amount < amount) {
                return new Row().with("result", "4", "Error", "您的财富值不足，当前财富值" + u.amount);
            }
            u.amount -= amount;
        }
        int id = b.newId();
        long now = System.currentTimeMillis();
        Row x = new Row().with("id", id, "UID", u.uid, "BiaoTi", title, "leibie", r.get("leibie", ""), "GuanJianZi", "",
                "FaBuDiZhi", r.get("address", ""), "fenlei", fenlei, "MianFeiXinXi", r.get("freeinfo", ""),
                "ShouFeiXinXi", r.get("payinfo", ""), "newtime", Backend.jsonDate(now), "addtime", Backend.jsonDate(now),
                "shuaxintime", Backend.jsonDate(now), "youxiaoqiyanqishu", 0, "YouXiaoQi", validity(r.get("validtime", "")),
                "LiuLanShu", 0, "ChengJiaoLiang", 0, "ZhiDing", "0", "zan", 0, "CaoGaoZhuangTai", draft ? 1 : 0,
                "XiaJiaZhuangTai", 0, "ShanChuZhuangTai", 0, "JinBiShu", amount, "TuiJian", "0", "updtime", Backend.jsonDate(now),
                "isjubao", 0, "istousu", 0, "guanzhuxuanshangid", 0, "isniming", r.getInt("isniming", 0), "zantype", 0,
                "gengxinshijian", Backend.jsonDate(now), "pid", r.getInt("pid", 0), "ptitle", r.get("ptitle", ""), "accepted", 0);
        images(b, r, x, "info_id", id);
        b.infos.add(0, x);
        if (!draft) {
            event(b, u, fenlei == 10 ? 11 : 10, x, id);
        }
        return new Row().with("result", "1", "infoid", String.valueOf(id), "Msg", draft ? "已保存草稿" : "发布成功");
    }

    /** Stores the free_/pay_ image parts and lists them as the entity's mianfei / fufei. */
    private static void images(Backend b, Req r, Row into, String ownerKey, int ownerId) {
        List<Row> free = new ArrayList<>(), paid = new ArrayList<>();
        for (Map.Entry<String, BackendServer.Upload> e : r.files.entrySet()) {
            String name = e.getValue().fileName != null ? e.getValue().fileName : e.getKey();
            boolean isFree = !name.startsWith("pay_") && !e.getKey().startsWith("pay_");
            int id = b.newId();
            b.images.put("/image200/" + id + ".jpg", e.getValue().bytes);
            b.images.put("/imageyuan/" + id + ".jpg", e.getValue().bytes);
            (isFree ? free : paid).add(new Row().with("id", id, ownerKey, ownerId, "isfree", isFree ? 1 : 0,
                    "url", "http://img.example/image200/" + id + ".jpg", "height", 200, "addtime", Backend.jsonDate(System.currentTimeMillis())));
        }
        into.put("mianfei", free);
        into.put("fufei", paid);
    }

    private static void event(Backend b, User u, int type, Row info, int foreignId) {
        b.events.add(0, new Row().with("id", b.newId(), "type", type, "uid", u.uid, "puid", u.uid, "auid", 0, "puser_name", u.nick,
                "auser_name", "", "puser_sex", u.sex, "pzhiwei", u.profile.get("zhiwei"), "azhiwei", "", "BiaoTi", info.get("BiaoTi"),
                "MianFeiXinXi", info.get("MianFeiXinXi"), "url", "", "addtime", Backend.jsonDate(System.currentTimeMillis()),
                "FaBuDiZhi", info.get("FaBuDiZhi"), "ChengJiaoLiang", info.num("ChengJiaoLiang"), "LiuLanShu", info.num("LiuLanShu"),
                "zan", info.num("zan"), "JinBiShu", info.num("JinBiShu"), "jiaobiao", 0, "pid", info.num("pid"),
                "ptitle", info.get("ptitle") == null ? "" : info.get("ptitle"), "xinxiid", info.num("id"), "foreignid", foreignId,
                "leibie", info.get("leibie"), "zhuiwenwenti", ""));
    }

    private static void pay(Backend b, User from, User to, int amount) {
        from.amount -= amount;
        if (to != null) {
            to.amount += amount;
        }
    }

    /** Whether the user has bought the sale ("infoid") or the answer ("huiyingid") with this id. */
    private static boolean bought(Backend b, int uid, String key, int id) {
        return firstWhere(b.purchases, p -> p.num("uid") == uid && p.num(key) == id) != null;
    }

    private static boolean praised(Backend b, int uid, int id, String type) {
        return firstWhere(b.praises, p -> p.num("uid") == uid && p.num("id") == id && p.str("type").equals(type)) != null;
    }

    static Row firstWhere(List<Row> rows, java.util.function.Predicate<Row> test) {
        List<Row> hits = Backend.where(rows, test);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private static Row owned(Backend b, Req r, String idKey) {
        Row x = b.find(b.infos, "id", r.get(idKey));
        return x != null && x.str("UID").equals(r.get("uid")) ? x : null;
    }

    private static Row modify(Backend b, Req r, String idKey, String field, String param) {
        Row x = owned(b, r, idKey);
        if (x == null) {
            return fail("只能修改自己的信息");
        }
        String value = r.get(param, "");
        if (field.equals("JinBiShu")) {
            int v;
            try {
                v = Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fail("金额格式不正确");
            }
            if (x.num("fenlei") == 10) {
                User u = b.users.get(x.num("UID"));
                int diff = v - x.num("JinBiShu");
                if (u.amount < diff) {
                    return fail("您的财富值不足");
                }
                u.amount -= diff;
            }
            x.put(field, v);
        } else {
            x.put(field, field.equals("YouXiaoQi") ? validity(value) : value);
        }
        return ok("修改成功");
    }

    /** The form's validity date ("yyyy-M-d") as the "/Date(ms)/" the detail replies carry. */
    static String validity(String date) {
        try {
            return Backend.jsonDate(new java.text.SimpleDateFormat("yyyy-M-d").parse(date.trim()).getTime());
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    private static Row followUp(Backend b, Req r, String field) {
        Row a = b.find(b.answers, "id", r.get("huiyingid"));
        String text = r.get(field, "").trim();
        if (a == null || text.isEmpty()) {
            return fail(a == null ? "回答不存在" : "内容不能为空");
        }
        a.put(field, text);
        a.put(field.equals("zhuiwenwenti") ? "zhuiwentime" : "huifutime", Backend.jsonDate(System.currentTimeMillis()));
        Row info = b.find(b.infos, "id", a.get("infoID"));
        int notify = field.equals("zhuiwenwenti") ? a.num("UID") : info == null ? 0 : info.num("UID");
        b.addNotice(notify, "tixing", field.equals("zhuiwenwenti") ? "新追问" : "追问有了回答", text);
        return ok("提交成功");
    }

    private static Row mySales(Backend b, Req r, int fenlei) {
        List<Row> out = new ArrayList<>();
        for (Row x : Backend.where(b.infos, x -> x.str("UID").equals(r.get("uid")) && x.num("fenlei") == fenlei)) {
            out.add(saleSimple(b, x));
        }
        List<Row> page = Backend.page(out, r.getInt("page", 1), PAGE);
        return page.isEmpty() ? fail("没有更多了") : data(page);
    }

    private static Row saleSimple(Backend b, Row x) {
        return new Row().with("id", x.get("id"), "uid", x.get("UID"), "infouid", x.get("UID"), "biaoti", x.get("BiaoTi"),
                "addtime", Backend.textDate(Long.parseLong(x.str("addtime").replaceAll("\\D", ""))), "chengjiaoliang", x.num("ChengJiaoLiang"),
                "huidashu", Backend.where(b.answers, a -> a.num("infoID") == x.num("id")).size(), "weidu", 0,
                "isjubao", x.get("isjubao"), "istousu", x.get("istousu"), "isniming", x.get("isniming"),
                "xiajiazhuangtai", x.get("XiaJiaZhuangTai"));
    }

    private static Row report(Backend b, Req r, List<Row> rows, String id, String ownerKey, String kind, String text, String flag) {
        User u = b.user(r.get("uid", ""));
        Row x = b.find(rows, "id", id);
        if (u == null || x == null || text == null || text.trim().isEmpty()) {
            return fail(u == null ? "请先登录" : x == null ? "信息不存在" : "请填写" + kind + "内容");
        }
        x.put(flag, 1);
        b.notices.add(0, new Row().with("id", b.newId(), "kind", "jubaotousu", "uid", x.num(ownerKey), "biaoti", kind,
                "neirong", text, "addtime", Backend.jsonDate(System.currentTimeMillis()), "yiduweidu", 0, "type", 1));
        User owner = b.users.get(x.num(ownerKey));
        if (owner != null) {
            owner.unread.merge("jubaotousu", 1, Integer::sum);
        }
        return ok(kind + "已提交");
    }

    private static Row simpleNotices(Backend b, Req r, String kind) {
        List<Row> out = new ArrayList<>();
        for (Row n : Backend.where(b.notices, n -> n.str("kind").equals(kind) && n.str("uid").equals(r.get("uid")))) {
            out.add(new Row().with("id", n.get("id"), "Uid", n.get("uid"), "Title", n.get("biaoti"), "Contents", n.get("neirong"),
                    "Addtime", n.get("addtime"), "IsRead", n.get("yiduweidu"), "ReadTime", ""));
        }
        return list(Backend.page(out, r.getInt("page", 1), PAGE));
    }

    // ---- api.marketapp.example: profile edits ----

    private static void market(BackendServer s, Backend b) {
        String[][] edits = {
                {"/user/SetUserInfo", "uname:USER_ZHENMING", "zhiwei:zhiwei", "sex:USER_SEX", "BIRTHDAY:USER_BIRTHDAY"},
                {"/user/UpdUserBasicInfo", "uname:USER_ZHENMING", "sex:USER_SEX", "BIRTHDAY:USER_BIRTHDAY", "EMAIL:USER_EMAIL", "QQ:USER_QQ"},
                {"/user/UpdUserZhiWeiInfo", "zhiwei:zhiwei", "bumen:BuMen", "corp:USER_CORP_NAME", "changzhudi:ChangZhuDi"},
                {"/user/UpdUserGongYingXuQiuInfo", "cpgy:cpgy", "gyxq:gyxq", "cpxq:cpxq", "xqxq:cpxiangqing"}};
        for (String[] edit : edits) {
            s.on("api.marketapp.example", edit[0], r -> {
                User u = b.user(r.get("uid", ""));
                if (u == null) {
                    return fail("请先登录");
                }
                for (int i = 1; i < edit.length; i++) {
                    String[] pair = edit[i].split(":");
                    String v = r.get(pair[0]);
                    if (v == null) {
                        continue;
                    }
                    if (pair[1].equals("USER_SEX")) {
                        u.sex = "1".equals(v) || "男".equals(v) ? 1 : 0;
                        v = u.sex == 1 ? "男" : "女";
                    }
                    if (pair[1].equals("USER_ZHENMING") && !v.isEmpty()) {
                        u.nick = v;
                    }
                    u.profile.put(pair[1], v);
                }
                u.profileComplete = u.profile.get("USER_ZHENMING") != null && u.profile.get("zhiwei") != null;
                return ok("保存成功");
            });
        }
    }

    // ---- images, sign-in and share services, web pages ----

    private static void others(BackendServer s, Backend b) {
        // any image the app asks for: what was uploaded under that path, else a small placeholder
        BackendServer.Route image = r -> {
            byte[] stored = b.images.get(r.path);
            return stored != null ? stored : Placeholder.PNG;
        };
        for (String ext : new String[] {".png", ".jpg", ".jpeg", ".gif"}) {
            s.on("*", "/*" + ext, image);
        }
        // QQ's real get_user_info call rejects a request without a valid access_token, and it
        // returns the account's own nickname along with avatar and other profile fields. This stub
        // never checks a token, returns no fields beyond ret, msg and nickname, and builds the
        // nickname from the first six characters of the openid.
        s.on("graph.qq.com", "/user/get_user_info", r -> new Row().with("ret", 0, "msg", "", "nickname",
                "QQ用户" + r.get("openid", "").substring(0, Math.min(6, r.get("openid", "").length()))));
        s.on("graph.qq.com", "/t/add_t", r -> r.get("content", "").isEmpty() ? new Row().with("ret", 1, "msg", "content empty")
                : status(b, "qq", r, r.get("content"), new Row().with("ret", 0, "msg", "ok")));
        s.on("graph.qq.com", "/t/add_pic_t", r -> r.files.isEmpty() ? new Row().with("ret", 1, "msg", "no pic")
                : status(b, "qq", r, r.get("content"), new Row().with("ret", 0, "msg", "ok")));
        // The Weibo API's users/show.json needs a valid access_token and returns the user's full
        // profile. This stub checks no token, returns only id and screen_name, and makes the
        // screen name from the uid it was given.
        s.on("api.weibo.com", "/2/users/show.json", r -> new Row().with("id", r.get("uid"), "screen_name", "微博用户" + r.get("uid", "")));
        // The Weibo API rejects status updates without a valid access_token, and on success it
        // returns a full status object. This stub stores the text under whatever token came with
        // the request, without checking it, and answers with only a fresh id and the text.
        s.on("api.weibo.com", "/2/statuses/update.json", r -> r.get("status", "").isEmpty()
                ? new Row().with("error_code", 10016, "error", "status empty") : status(b, "weibo", r, r.get("status"), new Row().with("id", b.newId(), "text", r.get("status"))));
        s.on("upload.api.weibo.com", "/2/statuses/upload.json", r -> r.files.isEmpty()
                ? new Row().with("error_code", 10016, "error", "pic empty") : status(b, "weibo", r, r.get("status"), new Row().with("id", b.newId(), "text", r.get("status"))));
        // following again is refused with an HTTP error, which the app takes for "already following"
        s.on("api.weibo.com", "/2/friendships/create.json", r -> b.weiboFollows.add(r.get("access_token") + "|" + r.get("uid"))
                ? new Row().with("id", r.get("uid"), "screen_name", r.get("screen_name")) : null);
    }

    private static Row status(Backend b, String site, Req r, String content, Row reply) {
        b.statuses.add(0, new Row().with("site", site, "token", r.get("access_token"), "content", content, "pic", !r.files.isEmpty()));
        return reply;
    }
}
