/*
 * Spring Data JPA repository for Item keyed by Long, used for rename and example search.
 */
package com.example;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ItemRepository extends JpaRepository<Item, Long> {

}
