/*
 * Links '#'-delimited topics: setText records every '#' index, and buildLinkedText then wraps each
 * pair enclosing text in a TopicClickSpan.
 */
package com.jaltanex.qd.topiclink;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class TopicLinkParser {
	public List<Integer> topicPositions = new ArrayList<Integer>();
	private CharSequence text;
	Activity activity;

	public TopicLinkParser(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Recursive: a start of -1 adds nothing and searches from index 0; each found index is stored,
	 * then the search resumes just after it.
	 */
	private void collectPositions(int startPostion) {
		if (startPostion > -1) {
			topicPositions.add(startPostion);
		}

		int newPosition = ((String) text)
				.indexOf("#", startPostion + 1);// 本次抓到的#号

		if (newPosition > -1)
			collectPositions(newPosition);
	}

	public SpannableString buildLinkedText() {

		SpannableString msp = new SpannableString(text);

		for (int i = 0; i < topicPositions.size(); i++) {
			// An unpaired final '#' ends the loop; for "##a#" the positions are 0, 1, 3, the
			// adjacent 0 and 1 are skipped, and 1 pairs with 3 as topic a.
			if (i + 1 < topicPositions.size()) {
				System.out.println("找到#  " + i + "在"
						+ String.valueOf(topicPositions.get(i)));
				// 判断下一个#号是否紧跟在本#号后面
				if (topicPositions.get(i + 1) - topicPositions.get(i) > 1) {
					// 找到一对关键字，加入一个spans
					String subString = (String) text.subSequence(
							topicPositions.get(i) + 1, topicPositions.get(i + 1));
					// For "a#x#b", positions 1 and 3 give a span from 1 to 4 covering "#x#" with
					// topic x.
					msp.setSpan(new TopicClickSpan(this, subString), topicPositions.get(i), topicPositions.get(i + 1) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// 自动跳到下一对关键字,下一次循环从但前位置+2开始，以防出现###这样多个#号跟在一起的情况
					i++;
				} else {
					// 如果下一个#紧跟在本#号后面，跳过不处理
					continue;
				}
			} else {
				// 剩下不足一对，跳出
				break;
			}
		}

		return msp;
	}

	public void setText(CharSequence text) {
		this.text = text;
		// topicPositions is not cleared, so each setText call appends to the positions already
		// held.
		collectPositions(-1);
	}
}
