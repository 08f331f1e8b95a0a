/*
 * Carries five groups of category data, each as a list of Type entries paired with a
 * string-to-string map: a general group plus top, state, sex and area groups. The single
 * constructor stores all ten references as given, and each one can be replaced later through its
 * own setter. Because it extends ComicBean, it can be used anywhere a ComicBean is expected.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

import java.util.List;
import java.util.Map;

/**
 * 分类Item
 */
public class HeaderCateGroyItem extends ComicBean {
    /**
     * Each list is declared next to its map, but nothing here links their contents, so the caller
     * must keep a list and its map consistent.
     */
    private List<Type> mList;
    private Map<String, String> mMap;
    private List<Type> mTopList;
    private Map<String, String> mTopMap;
    private List<Type> mStateList;
    private Map<String, String> mStateMap;
    private List<Type> mSexList;
    private Map<String, String> mSexMap;
    private List<Type> mAreaList;
    private Map<String, String> mAreaMap;

    /**
     * The only constructor takes its arguments in list-then-map pairs in the order general, top,
     * state, sex, area. Since the pairs share types, swapping two of them compiles but mixes up
     * the groups.
     */
    public HeaderCateGroyItem(List<Type> list, Map<String, String> map,
                              List<Type> topList, Map<String, String> topMap, List<Type> stateList,
                              Map<String, String> stateMap, List<Type> sexList, Map<String, String> sexMap,
                              List<Type> areaList,
                              Map<String, String> areaMap) {
        this.mList = list;
        this.mMap = map;
        this.mTopList = topList;
        this.mTopMap = topMap;
        this.mStateList = stateList;
        this.mStateMap = stateMap;
        this.mSexList = sexList;
        this.mSexMap = sexMap;
        this.mAreaList = areaList;
        this.mAreaMap = areaMap;
    }

    /**
     * These getters return the stored collections themselves, so any change made through a
     * returned list or map also changes this item.
     */
    public List<Type> getmList() {
        return mList;
    }

    /**
     * Each setter replaces just one half of a pair and leaves the matching map or list unchanged.
     */
    public void setmList(List<Type> mList) {
        this.mList = mList;
    }

    public Map<String, String> getmMap() {
        return mMap;
    }

    public void setmMap(Map<String, String> mMap) {
        this.mMap = mMap;
    }

    public List<Type> getmTopList() {
        return mTopList;
    }

    public void setmTopList(List<Type> mTopList) {
        this.mTopList = mTopList;
    }

    public Map<String, String> getmTopMap() {
        return mTopMap;
    }

    public void setmTopMap(Map<String, String> mTopMap) {
        this.mTopMap = mTopMap;
    }

    public List<Type> getmStateList() {
        return mStateList;
    }

    public void setmStateList(List<Type> mStateList) {
        this.mStateList = mStateList;
    }

    public Map<String, String> getmStateMap() {
        return mStateMap;
    }

    public void setmStateMap(Map<String, String> mStateMap) {
        this.mStateMap = mStateMap;
    }

    public List<Type> getmSexList() {
        return mSexList;
    }

    public void setmSexList(List<Type> mSexList) {
        this.mSexList = mSexList;
    }

    public Map<String, String> getmSexMap() {
        return mSexMap;
    }

    public void setmSexMap(Map<String, String> mSexMap) {
        this.mSexMap = mSexMap;
    }

    public List<Type> getmAreaList() {
        return mAreaList;
    }

    public void setmAreaList(List<Type> mAreaList) {
        this.mAreaList = mAreaList;
    }

    public Map<String, String> getmAreaMap() {
        return mAreaMap;
    }

    public void setmAreaMap(Map<String, String> mAreaMap) {
        this.mAreaMap = mAreaMap;
    }
}
