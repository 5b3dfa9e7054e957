/*
 * Filter object for /items that QueryWrapperUtils turns into SQL: a LIKE on name and a lower bound
 * on createTime, with results ordered by id descending.
 */
package com.example;

import java.util.Date;

import top.velvitor.common.db.annotation.CommonQueryParam;
import top.velvitor.common.db.annotation.ExtraSqlFilter;
import top.velvitor.common.db.annotation.SqlQueryFilter;
import top.velvitor.common.db.match.Ge;
import top.velvitor.common.db.match.Like;

/**
 * Item查询条件，按id降序，并只查未删除的
 * 
 */
@CommonQueryParam(desc = "id")
@ExtraSqlFilter
public class ItemQuery {

	/**
	 * A value of list alpha becomes %list alpha%, so it matches both list alpha one and list alpha
	 * two.
	 */
	@SqlQueryFilter(matchType = Like.class)
	private String name;

	// 毫秒时间戳
	@SqlQueryFilter(matchType = Ge.class, field = "createTime")
	private Date createdAfter;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreatedAfter() {
		return createdAfter;
	}

	public void setCreatedAfter(Date createdAfter) {
		this.createdAfter = createdAfter;
	}

}
