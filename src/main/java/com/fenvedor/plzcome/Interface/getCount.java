/*
 * Callback with one method, GetCount, that receives its count as a String, not a number.
 */
package com.fenvedor.plzcome.Interface;

public interface getCount {

    void GetCount(String ticket_count);
}
