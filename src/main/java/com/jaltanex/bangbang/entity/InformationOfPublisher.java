/*
 * Serializable bean that carries a status pair, Error and result, together with profile values in
 * one flat object. All thirteen fields are public, each has a plain getter and setter, and nothing
 * is checked or derived.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * 发布者信息
 */
public class InformationOfPublisher implements Serializable{

	private static final long serialVersionUID = 397146500802886954L;
	
	/**
	 * JavaBeans introspection reports fields that start with one capital, such as BuyerCredit,
	 * with a lower-case first letter, while the USER_ fields keep their case because names that
	 * start with two capitals are left unchanged.
	 */
	public int BuyerCredit;
	public int BuyersGrade;
	public int Credit;
	public String Error;
	public String result;
	public int Sellerrating;
	public int USER_AMOUNT;
	public int USER_ID;
	public String USER_NICKNAME;
	/**
	 * USER_SEX and age are Strings here, unlike the int user_sex in Fans, so values from the two
	 * classes cannot be compared without conversion.
	 */
	public String USER_SEX;
	public String USER_ZHENMING;
	public String age;
	public String zhiwei;
	
	public String getAge() {
		return age;
	}
	public int getBuyerCredit() {
		return BuyerCredit;
	}
	public int getBuyersGrade() {
		return BuyersGrade;
	}
	public int getCredit() {
		return Credit;
	}
	public String getError() {
		return Error;
	}
	public String getResult() {
		return result;
	}
	public int getSellerrating() {
		return Sellerrating;
	}
	public int getUSER_AMOUNT() {
		return USER_AMOUNT;
	}
	public int getUSER_ID() {
		return USER_ID;
	}
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}
	public String getUSER_SEX() {
		return USER_SEX;
	}
	public String getUSER_ZHENMING() {
		return USER_ZHENMING;
	}
	public String getZhiwei() {
		return zhiwei;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setBuyerCredit(int buyerCredit) {
		BuyerCredit = buyerCredit;
	}
	public void setBuyersGrade(int buyersGrade) {
		BuyersGrade = buyersGrade;
	}
	public void setCredit(int credit) {
		Credit = credit;
	}
	public void setError(String error) {
		Error = error;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSellerrating(int sellerrating) {
		Sellerrating = sellerrating;
	}
	/**
	 * Setter parameters use camel case but write straight into the upper-case fields.
	 */
	public void setUSER_AMOUNT(int userAmount) {
		USER_AMOUNT = userAmount;
	}
	public void setUSER_ID(int userId) {
		USER_ID = userId;
	}
	public void setUSER_NICKNAME(String userNickname) {
		USER_NICKNAME = userNickname;
	}
	public void setUSER_SEX(String userSex) {
		USER_SEX = userSex;
	}
	public void setUSER_ZHENMING(String userZhenming) {
		USER_ZHENMING = userZhenming;
	}
	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}
	
	
}
