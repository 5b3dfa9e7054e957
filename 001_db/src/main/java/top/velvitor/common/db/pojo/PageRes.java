/*
 * Serializable holder for one page of rows plus its totals, filled by PageHelpUtils. The tests
 * expect an unpaged query to report totalPage 0 with totalCount equal to the list size, and a page
 * size of 1 to give totalPage equal to totalCount.
 */
package top.velvitor.common.db.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 * 
 */
public class PageRes<T extends Serializable> implements Serializable {

	private static final long serialVersionUID = 1L;

	private long totalCount;

	private int totalPage;

	private List<T> list;

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

}
