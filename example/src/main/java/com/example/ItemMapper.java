/*
 * MyBatis-Plus mapper for Item: it inherits the CRUD methods and adds find, which appends the
 * WHERE, ORDER BY and limit text built by QueryWrapperUtils to a plain select.
 */
package com.example;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ItemMapper extends BaseMapper<Item> {

	// 条件来自QueryWrapperUtils.from(ItemQuery)，值都作为参数传入
	@Select("select * from item ${ew.customSqlSegment}")
	List<Item> find(@Param(Constants.WRAPPER) Wrapper<ItemQuery> wrapper);

}
