/*
 * A ComicBean that adds one string, updateListString, set through its setter; the no-argument
 * constructor leaves the string null.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

public class UpdateHistoryBean extends ComicBean {
   String updateListString;

   public UpdateHistoryBean() {
   }

   public String getUpdateListString() {
      return updateListString;
   }

   public void setUpdateListString(String updateListString) {
      this.updateListString = updateListString;
   }
}
