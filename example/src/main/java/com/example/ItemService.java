package com.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.velvitor.common.db.annotation.OptFailureRetry;

@Service
public class ItemService {

	@Autowired
	private ItemRepository itemRepository;

	/**
	 * version is the one the client last saw; a stale one fails on save, is retried, and then
	 * ends in OverRetryException.
	 */
	@OptFailureRetry(retries = 2)
	public Item rename(Long id, String name, Long version) {
		// An unknown id throws IllegalArgumentException, which is not an optimistic locking
		// failure.
		Item item = itemRepository.findById(id).orElseThrow(IllegalArgumentException::new);
		item.setName(name);
		// Puts the client's version over the loaded one, so the save checks against what the
		// client saw.
		item.setVersion(version);
		return itemRepository.save(item);
	}

}
