package com.eldatia.marrylove.widget;

/**
 * 建立index和Section间的关系
 */
public interface Indexer {

	// 给定一个section名称，返回第一个该section的在list中的index.
	int getStartPositionOfSection(String SectionName);
}
