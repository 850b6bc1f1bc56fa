package com.garlelio.commonlib.utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 对象相关
 */
public class ObjUtil {
    /**
     * 判断集合是否非空
     *
     * @param collection 集合
     * @return 结果
     */
    public static boolean isCollectionNotEmpty(Collection collection) {
        // A null collection counts as empty instead of throwing.
        return !isObjNull(collection) && collection.size() > 0;
    }

    /**
     * 去除list中重复的元素
     *
     * @param list list
     * @param <T>  元素类型
     * @return list
     */
    public static <T> List removeDuplicate(List<T> list) {
        // LinkedHashSet keeps the first occurrence of each element in its original order. The
        // passed list is changed in place, so it must be modifiable.
        Set<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 判断对象是否为null
     *
     * @param obj obj
     * @return 判断对象是否为null
     */
    public static boolean isObjNull(Object obj) {
        return obj == null;
    }
}
