/*
 * Checks the SQL text and bound values that QueryWrapperUtils builds from annotated objects, and
 * how MyBatis underscore mapping changes column names. Also checks the optional limit clauses and
 * the null and empty rules of the predicate classes. SQL is compared after each #{...} placeholder
 * becomes ?, and values are read in order from the wrapper's parameter map.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;

import top.velvitor.common.db.annotation.CommonQueryParam;
import top.velvitor.common.db.annotation.ExtraSqlFilter;
import top.velvitor.common.db.annotation.SqlQueryFilter;
import top.velvitor.common.db.match.Between;
import top.velvitor.common.db.match.In;
import top.velvitor.common.db.match.Like;
import top.velvitor.common.db.match.NotIn;
import top.velvitor.common.db.predicate.False;
import top.velvitor.common.db.predicate.IsEmpty;
import top.velvitor.common.db.predicate.IsNotEmpty;
import top.velvitor.common.db.predicate.IsNull;
import top.velvitor.common.db.predicate.NonNull;
import top.velvitor.common.db.utils.QueryWrapperUtils;

/**
 * QueryWrapperUtils生成的SQL，以及匹配与谓词规则
 * 
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class QueryWrapperUtilsTest {

	@Autowired
	private SqlSessionFactory sqlSessionFactory;

	/**
	 * Prefix t goes before names without a dot, while u.code and u.deptId keep their own
	 * qualifier. ExtraSqlFilter contributes the leading is_deleted = ? term, bound to false.
	 */
	@CommonQueryParam(prefix = "t", asc = {"userName", "u.code"}, desc = "createTime")
	@ExtraSqlFilter
	static class Filters {
		// Two fields are joined with OR, each bound to %ab%.
		@SqlQueryFilter(field = {"userName", "nickName"}, matchType = Like.class)
		String keyword = "ab";
		@SqlQueryFilter(field = "u.deptId")
		Long dept = 3L;
		// The False condition drops this filter even though it has a value.
		@SqlQueryFilter(condition = False.class)
		String skipped = "x";
		// A null value adds no term.
		@SqlQueryFilter
		String missing;
		// A two-element array becomes BETWEEN 1 AND 5.
		@SqlQueryFilter(matchType = Between.class)
		Object[] price = {1, 5};
		@SqlQueryFilter(matchType = In.class)
		List<Integer> status = Arrays.asList(1, 2);

		// Annotated methods contribute too: the return value is compared with = under the field
		// name given.
		@SqlQueryFilter(field = "fullName")
		String getFullName() {
			return "Ann Lee";
		}
	}

	/**
	 * Without CommonQueryParam, columns are unprefixed and no ORDER BY is added.
	 */
	static class Shapes {
		/**
		 * A one-element array still gives BETWEEN, with both bound values null, as the test
		 * expects.
		 */
		@SqlQueryFilter(matchType = Between.class)
		Object[] price = {1};
		@SqlQueryFilter(matchType = NotIn.class)
		List<Integer> status = new ArrayList<>(Arrays.asList(7));
	}

	private static String sql(QueryWrapper<?> w) {
		return w.getCustomSqlSegment().replaceAll("#\\{[^}]+}", "?");
	}

	@Test
	void buildsSnakeCaseSqlFromFieldsMethodsAndCommonParams() {
		QueryWrapper<Filters> w = QueryWrapperUtils.from(new Filters());
		assertEquals("WHERE ((t.is_deleted = ?) AND (t.user_name LIKE ? OR t.nick_name LIKE ?) AND (u.dept_id = ?)"
				+ " AND (t.price BETWEEN ? AND ?) AND (t.status IN (?,?)) AND (t.full_name = ?))"
				+ " ORDER BY t.user_name ASC,u.code ASC,t.create_time DESC", sql(w));
		assertEquals(Arrays.asList(false, "%ab%", "%ab%", 3L, 1, 5, 1, 2, "Ann Lee"), values(w));
	}

	@Test
	void keepsNamesAsWrittenWithoutUnderscoreMapping() {
		Configuration configuration = sqlSessionFactory.getConfiguration();
		// Mapping is turned off only for this test and restored in finally, because the
		// configuration is shared by the whole context.
		configuration.setMapUnderscoreToCamelCase(false);
		try {
			String sql = sql(QueryWrapperUtils.from(new Filters()));
			assertTrue(sql.startsWith("WHERE ((t.isDeleted = ?) AND (t.userName LIKE ? OR t.nickName LIKE ?)"), sql);
			assertTrue(sql.endsWith("ORDER BY t.userName ASC,u.code ASC,t.createTime DESC"), sql);
		} finally {
			configuration.setMapUnderscoreToCamelCase(true);
		}
	}

	@Test
	void shapesValuesAndAddsLimit() {
		// Offset 20 and size 10 render as limit 20,10; a single argument gives limit 10, and a
		// null size adds no limit.
		QueryWrapper<Shapes> w = QueryWrapperUtils.from(new Shapes(), 20L, 10L);
		assertEquals("WHERE ((price BETWEEN ? AND ?) AND (status NOT IN (?))) limit 20,10", sql(w));
		assertEquals(Arrays.asList(null, null, 7), values(w));
		assertTrue(sql(QueryWrapperUtils.from(new Shapes(), 10L)).endsWith(") limit 10"));
		assertTrue(sql(QueryWrapperUtils.from(new Shapes(), 20L, null)).endsWith(")))"));
	}

	@Test
	void predicatesOnNullAndEmptyStrings() {
		// NonNull and IsNull look only at null, so an empty string counts as non-null; IsEmpty and
		// IsNotEmpty treat "" as empty.
		assertTrue(new NonNull().predicated(""));
		assertFalse(new NonNull().predicated(null));
		assertTrue(new IsNull().predicated(null));
		assertFalse(new IsNull().predicated(""));
		assertTrue(new IsEmpty().predicated(null));
		assertTrue(new IsEmpty().predicated(""));
		assertFalse(new IsNotEmpty().predicated(""));
		assertTrue(new IsNotEmpty().predicated("a"));
	}

	private static List<Object> values(QueryWrapper<?> w) {
		List<Object> values = new ArrayList<>();
		// Values are keyed MPGENVAL1, MPGENVAL2 and so on in the order terms are added, so reading
		// 1 to size follows SQL order.
		for (int i = 1; i <= w.getParamNameValuePairs().size(); i++) {
			values.add(w.getParamNameValuePairs().get("MPGENVAL" + i));
		}
		return values;
	}

}
