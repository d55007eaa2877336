/*
 * Receives loaded suggestions with a keyword, and changes to the selected suggestion index.
 */
package com.alipay.android.phone.globalsearch;

import java.util.List;

public interface SuggestionListener {
    void onSuggestionsLoaded(List suggestions, String someKeyword);
    void onCountChanged(int selectedSuggestionIndex);
}
