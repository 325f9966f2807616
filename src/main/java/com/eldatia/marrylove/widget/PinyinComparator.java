package com.eldatia.marrylove.widget;

import java.util.Comparator;

// 比较器，并不具体排序，可作为比较规则
public class PinyinComparator implements Comparator<City> {

	/**
	 * Ids must be non-null; equal ids, including two "@" or two "#", return 0.
	 */
	@Override
	public int compare(City o1, City o2) {
		// 根据序号两两排序
		if (o1.getId().equals(o2.getId())) {
			return 0;
		} else if (o1.getId().equals("@")
				|| o2.getId().equals("#")) {
			// "@" 排在最前，"#" 排在最后：o1 排在前面
			return -1;
		} else if (o1.getId().equals("#")
				|| o2.getId().equals("@")) {
			// o1 为 "#" 或 o2 为 "@"：o1 排在后面
			return 1;
		} else {
			// 执行位置对比
			return o1.getId().compareTo(o2.getId());
		}
	}


}
