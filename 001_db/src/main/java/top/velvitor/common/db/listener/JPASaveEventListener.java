/*
 * JPA lifecycle callbacks run before an insert or an update. They visit every field of the
 * entity's class and its superclasses and pass each field to AutoGenUtils.DoField with the
 * matching PersistType.
 */
package top.velvitor.common.db.listener;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.db.enumeration.PersistType;
import top.velvitor.common.db.utils.AutoGenUtils;

/**
 * jpa保存事件监听，搜寻并设置字段
 * 
 */
@Component
public class JPASaveEventListener {

	@PrePersist
	public void prePersist(final Object entity) {
		persist(entity, PersistType.INSERT);
	}

	@PreUpdate
	public void preUpdate(final Object entity) {
		persist(entity, PersistType.UPDATE);
	}

	private void persist(final Object entity, PersistType persistType) {
		// A null entity is skipped without error.
		if (entity != null) {
			ReflectionUtils.doWithFields(entity.getClass(), field -> AutoGenUtils.DoField(entity, field, persistType));
		}
	}

}
