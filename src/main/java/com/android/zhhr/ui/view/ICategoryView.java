/*
 * Declares how a category screen receives its filter options and the string maps for its current
 * selections.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.Type;

import java.util.List;
import java.util.Map;

public interface ICategoryView<T> extends ILoadDataView<T> {
    /**
     * Takes five pairs in a fixed order, each a list of Type entries with its own string map, so
     * the order of arguments matters.
     */
    void fillSelectData(List<Type> firstTypes, Map<String, String> firstMap, List<Type> secondTypes, Map<String, String> secondMap, List<Type> thirdTypes, Map<String, String> thirdMap, List<Type> fourthTypes, Map<String, String> fourthMap, List<Type> fifthTypes, Map<String, String> fifthMap);

    void setMap(Map<String, String> map);

    void setStateMap(Map<String, String> map);

    void setTopMap(Map<String, String> map);
}
