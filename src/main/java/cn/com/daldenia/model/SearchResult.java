/*
 * Holds dictionary entries. getItems returns the live list, which is how WebQueryClient fills it.
 */
package cn.com.daldenia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 词典查询结果
 */
public class SearchResult {
	
	private final List<ResultItem> items = new ArrayList<ResultItem>();
	
	public List<ResultItem> getItems() {
		return items;
	}
}
