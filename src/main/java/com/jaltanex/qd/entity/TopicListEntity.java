/*
 * Serializable holder of one topic name; the public field is also read through getName and is null
 * until assigned.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

/**
 * 话题列表中的一项（gethuati 返回的 name）
 */
public class TopicListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public String name;

	public String getName() {
		return name;
	}
}
