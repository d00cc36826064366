package com.bafenyi.zh.bafenyilib;

/** Stand-in for the maker's SDK callbacks. */
public interface BFYMethodListener {
    interface ITenseCityCallback {
        void onShowResult(boolean success, boolean tenseCity, String country, String oaidState);
    }
}
