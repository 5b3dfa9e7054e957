/*
 * Serializable bean that holds one request's paging inputs. The controllers bind it from query
 * parameters and pass it to PageHelpUtils. Fields default to 0 and false, so a fresh instance has
 * pageSize 0.
 */
package top.velvitor.common.db.pojo;

import java.io.Serializable;

/**
 * 分页请求，pageNo从1开始，pageSize为0时不分页
 * 
 */
public class PageReq implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageNo;

	private int pageSize;

	// 是否查询总数
	private boolean count;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isCount() {
		return count;
	}

	public void setCount(boolean count) {
		this.count = count;
	}

}
