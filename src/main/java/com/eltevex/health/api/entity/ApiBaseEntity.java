/*
 * Base class for the API entities, holding the fields they share: a sign value, paging input
 * (startPos, pageSize) and the total count, a comma-separated sort clause, and an error code with
 * its message. Subclasses inherit these, so one object carries request parameters and response
 * status together.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:基类
 *
 */
public class ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sign;
	//分页用数据
	private String startPos;
	private String pageSize;
	private int allCount; 	//总记录数
	private String orderBy;
	private int errorCode;
	private String errorMessage;
	
	
	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getAllCount() {
		return allCount;
	}

	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getStartPos() {
		return startPos;
	}

	public void setStartPos(String startPos) {
		this.startPos = startPos;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	
	/**
	 * Joins the names with commas and adds a single " asc" after the last one, so {"a","b"} gives
	 * "a,b asc". An existing non-empty orderBy "x desc" then becomes "x desc,a,b asc".
	 */
	public void setOrderByAsc(String[] arrFileds) {
		StringBuffer strOrderby = new StringBuffer();
		for (int i = 0; i < arrFileds.length; i++) {
			if (i > 0) {
				strOrderby.append(",");
			}
			strOrderby.append(arrFileds[i]);
		}
		strOrderby.append(" asc");
		// A null or empty orderBy is replaced outright, so the result never starts with a stray
		// comma.
		if (this.orderBy != null && !"".equals(this.orderBy)) {
			this.orderBy += "," + strOrderby.toString();
		} else {
			this.orderBy =  strOrderby.toString();
		}
	}

	/**
	 * Unlike setOrderByAsc, this appends " desc" to every name, so {"a","b"} gives "a desc,b
	 * desc". Calls chain onto any existing clause, so an orderBy of "x asc" becomes "x asc,a
	 * desc,b desc".
	 */
	public void setOrderByDesc(String[] arrFileds) {
		StringBuffer strOrderby = new StringBuffer();
		for (int i = 0; i < arrFileds.length; i++) {
			if (i > 0) {
				strOrderby.append(",");
			}
			strOrderby.append(arrFileds[i] + " desc");
		}
		if (this.orderBy != null && !"".equals(this.orderBy)) {
			this.orderBy += "," + strOrderby.toString();
		}else{
			this.orderBy =  strOrderby.toString();
		}
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Sets the code and the message in one call, so the two cannot be left out of step by a
	 * half-finished update.
	 */
	public void initError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
