/*
 * Maps one row of health_monitor: a user's monitoring entry with its content, time, type and
 * status, all held as String columns bound by name.
 */
package com.eltevex.db.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * This is the same name as QMWDeitCommonConstant.DBName.USER_TABLE_MONITOR.
 */
@Table(name = "health_monitor")
public class TableMonitorEntity extends Model implements Serializable {

	/**
	 * This is the fixed stream version identifier for Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/** 监测ID **/
	@Column(name = "monitorId")
	public String monitorId; 
	
	/** 监测用户ID **/
	@Column(name = "monitorUserId")
	public String monitorUserId;
	
	/** 监测内容 **/
	@Column(name = "monitorContent")
	public String monitorContent;
	
	/** 监测时间 **/
	@Column(name = "monitorTime")
	public String monitorTime;
	
	/** 监测类型 **/
	@Column(name = "monitorType")
	public String monitorType;

	/** 监测状态 **/
	@Column(name = "monitorStatus")
	public String monitorStatus;
	
	/** 数据临时保留字段**/
	@Column(name = "spare")
	public String spare;
}
