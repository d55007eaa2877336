/*
 * Text helpers for expression evaluation: a whitespace test and a literal substring replace that
 * uses no regular expressions.
 */
package com.lorrezo.android.mist.core.eval;

/**
 * 计算帮助类
 */
public class EvaluationHelper {

	public static boolean isSpace(char ch) {
		return ch == ' ' | ch == '\t' | ch == '\n' | ch == '\r' | ch == '\f';
	}

	public static String replaceAll(String s, String pattern, String replace) {

		if (s == null) {
			return s;
		}
		int pattern_index = s.indexOf(pattern, 0);
		while (pattern_index >= 0) {
			StringBuffer buffer = new StringBuffer(s.substring(0, pattern_index) + s.substring(pattern_index + pattern.length()));

			buffer.insert(pattern_index, replace);
			// The search resumes after the inserted text, so a replacement that contains the
			// pattern is not matched again: replaceAll("aa", "a", "ba") gives "baba".
			pattern_index += replace.length();
			s = buffer.toString();
			if (pattern_index < s.length()) {
				pattern_index = s.indexOf(pattern, pattern_index);
			} else {
				pattern_index = -1;
			}

		}
		return s;
	}

}
