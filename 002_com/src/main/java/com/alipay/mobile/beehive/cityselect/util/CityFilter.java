/*
 * Filters a city list by user input. Chinese-character input is matched against city names, and
 * Latin-letter input against pinyin.
 */
package com.alipay.mobile.beehive.cityselect.util;

import android.text.TextUtils;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

import java.util.ArrayList;
import java.util.List;

public class CityFilter {

	/**
	 * A null list returns null. Otherwise the result is a new list, and cities keep their original
	 * order.
	 */
	public static List<CityVO> getMatchedCityList(String input, List<CityVO> all){
		if(all == null){
			return null;
		}
		List<CityVO> list = new ArrayList<CityVO>();
        // Input made only of digits adds nothing, so it returns the empty list.
        if(TextUtils.isDigitsOnly(input)){
            
        }else{
            for(CityVO vo : all){
                String pinyin = vo.pinyin;
                String city = vo.city;
                //如果输入是汉字
                if(PinYinAndHanziUtils.isHanziSting(input)){
                    if(city != null && city.contains(input)){
                        list.add(vo);
                    }
                }else if(PinYinAndHanziUtils.isAlphabet(input)){
                    // Matching ignores case and looks for a substring, so "bei" matches the pinyin
                    // "Beijing".
                    if(pinyin != null && pinyin.toLowerCase().contains(input.toLowerCase())){
                        list.add(vo);
                    }
                }
                
            }
        }		
		
		return list;
	}
	
	/**
	 * String.matches must match the whole string, so only one character in U+4E00 to U+9FA5
	 * passes. For example, "北" gives true and "北京" gives false.
	 */
	public static boolean isHanzi(String input){
		return input.matches("[\\u4e00-\\u9fa5]");
	}
}
