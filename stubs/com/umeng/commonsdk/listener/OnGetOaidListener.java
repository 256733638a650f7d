/* Stand-in for Umeng analytics' OAID callback, which no registry serves. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
