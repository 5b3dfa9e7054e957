/*
 * Entity mapped for both JPA, through ItemRepository, and MyBatis-Plus, through ItemMapper, with
 * library annotations that the tests show filling the code and timestamps on save. The tests
 * expect code to be IT, then today's yyyyMMdd, then eight digits, set only on insert. They expect
 * createTime only on insert and updateTime on both insert and update.
 */
package com.example;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Version;

import top.velvitor.common.db.annotation.AutoGenCode;
import top.velvitor.common.db.annotation.DbField;
import top.velvitor.common.db.annotation.GetNow;
import top.velvitor.common.db.enumeration.MatchType;
import top.velvitor.common.db.enumeration.PersistType;
import top.velvitor.common.db.listener.JPASaveEventListener;

/**
 * 示例实体，同时映射JPA与MyBatis-Plus
 * 
 */
@Entity
@EntityListeners(JPASaveEventListener.class)
public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY on the JPA side and AUTO on the MyBatis-Plus side both leave the key to the
	 * database, so ItemController can read the row back by this id after insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@TableId(type = IdType.AUTO)
	private Long id;

	/**
	 * The MyBatis-Plus INSERT fill and the library annotation both mark this field, so code is
	 * filled on both the mapper path and the JPA path.
	 */
	@AutoGenCode(prefix = "IT")
	@TableField(fill = FieldFill.INSERT)
	private String code;

	@DbField(matcher = MatchType.LIKE)
	private String name;

	@GetNow
	@TableField(fill = FieldFill.INSERT)
	private Date createTime;

	/**
	 * Listing UPDATE here is what lets DoField with PersistType.UPDATE set this field while code
	 * and createTime stay null, as DbRulesTest checks.
	 */
	@GetNow(persistType = {PersistType.INSERT, PersistType.UPDATE})
	@TableField(fill = FieldFill.INSERT_UPDATE)
	private Date updateTime;

	/**
	 * JPA optimistic lock: a save carrying a stale version fails, and a successful rename from
	 * version 0 leaves it at 1.
	 */
	@Version
	private Long version;

	/**
	 * The ExtraSqlFilter on ItemQuery queries this column as is_deleted = false, going by the SQL
	 * in QueryWrapperUtilsTest.
	 */
	private Boolean isDeleted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

}
