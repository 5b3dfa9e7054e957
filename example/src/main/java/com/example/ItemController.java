/*
 * REST endpoints over Item. Create goes through MyBatis-Plus and rename through the JPA-backed
 * ItemService. Of the two paged reads, one filters by an ItemQuery via ItemMapper.find and one
 * matches by example via ItemRepository.
 */
package com.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import top.velvitor.common.db.pojo.PageReq;
import top.velvitor.common.db.pojo.PageRes;
import top.velvitor.common.db.utils.PageHelpUtils;
import top.velvitor.common.rest.annotation.ForcePaging;

@RestController
public class ItemController {

	@Autowired
	private ItemMapper itemMapper;

	@Autowired
	private ItemRepository itemRepository;

	@Autowired
	private ItemService itemService;

	@PostMapping("/items")
	public Item add(@RequestBody Item item) {
		// insert writes the generated id back into item, so the reread returns the stored row with
		// its insert-time fills, such as code, createTime and version.
		itemMapper.insert(item);
		return itemMapper.selectById(item.getId());
	}

	@PutMapping("/items/{id}")
	public Item rename(@PathVariable Long id, String name, Long version) {
		return itemService.rename(id, name, version);
	}

	/**
	 * Page size 10 applies when the request gives none; RestRulesTest expects a given pageSize of
	 * 1 to be kept.
	 */
	@ForcePaging(pageSize = 10)
	@GetMapping("/items")
	public PageRes<Item> list(ItemQuery query, PageReq page) {
		return PageHelpUtils.getPageResult(itemMapper::find, query, page);
	}

	@ForcePaging(pageSize = 10)
	@GetMapping("/items/search")
	public PageRes<Item> search(Item probe, PageReq page) {
		// Sort.by("id") orders ascending. The tests expect a partial name such as amm to match,
		// and other null fields of probe add no condition.
		return PageHelpUtils.getPageResult(itemRepository, probe, page, Sort.by("id"));
	}

}
