/*
 * Immutable dictionary entry. The constructor takes traditional, simplified and English in that
 * order, matching the tab-separated columns WebQueryClient reads.
 */
package cn.com.daldenia.model;

/**
 * 词典中的一个词条：繁体、简体和英文
 */
public class ResultItem {
	
	private final String traditional;
	private final String simplified;
	private final String english;
	
	public ResultItem(String traditional, String simplified, String english) {
		this.traditional = traditional;
		this.simplified = simplified;
		this.english = english;
	}
	
	public String getTraditional() {
		return traditional;
	}
	
	public String getSimplified() {
		return simplified;
	}
	
	public String getEnglish() {
		return english;
	}
}
