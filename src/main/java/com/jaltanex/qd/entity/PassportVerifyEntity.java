/*
 * Carries a mobile number, a question with its answer and a result text, all as Strings. The
 * fields are public, so callers can skip the accessors, which only read or assign them.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class PassportVerifyEntity implements Serializable{
    private static final long serialVersionUID = 8573753381597997502L;
    public String Mobile ;//手机号码
    public String Question ;//问题
    public String Answer ;//答案
    public String Result ;//说明文字

    public String getAnswer() {
        return Answer;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getQuestion() {
        return Question;
    }

    public String getResult() {
        return Result;
    }

    /**
     * The capitalized field name differs from the lowercase parameter, so no this. is needed.
     */
    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setResult(String result) {
        Result = result;
    }
}
