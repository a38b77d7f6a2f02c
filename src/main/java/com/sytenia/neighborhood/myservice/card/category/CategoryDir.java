/*
 * Maps integer category codes to Android string-array resource IDs, which CategoryManage turns
 * into category lists. The table is built once, in the constructor of a shared instance that the
 * static getCategoryDir creates on its first call, and every later lookup reads that same map. Key
 * 0 is the root list and keys 9 to 27 are the first-level categories. Second-level keys are a
 * parent code times 100 plus a suffix, so integer division by 100 recovers the parent.
 */
package com.sytenia.neighborhood.myservice.card.category;

import com.galvivik.xinghe.R;

import java.util.HashMap;

public class CategoryDir {
	/**
	 * Maps category code to string-array resource ID; filled only by the constructor and read only
	 * through getCategoryDir.
	 */
	private HashMap<Integer, Integer> categoryDir = null;
	/**
	 * Shared instance, created lazily by getCategoryDir rather than at class load.
	 */
	private static CategoryDir mCategoryDir;
	
	public CategoryDir() {
		categoryDir = new HashMap<Integer, Integer>();

        // Key 0 holds the root list, which CategoryManage.getRootDir and any code below 100
        // divided by 100 resolve to.
        categoryDir.put(0, R.array.category_main_code);

        // 9 居家
        categoryDir.put(9, R.array.category_house_code_0);
        categoryDir.put(10, R.array.category_house_code);
        categoryDir.put(11, R.array.category_car_code);
        categoryDir.put(12, R.array.category_training_code);
        categoryDir.put(13, R.array.category_pet_code);
        categoryDir.put(14, R.array.category_nursemaid_code);
        categoryDir.put(15, R.array.category_cleaning_code);
        categoryDir.put(16, R.array.category_move_house_code);
        categoryDir.put(17, R.array.category_repair_house_code);
        categoryDir.put(18, R.array.category_repair_appliances_code);

        // 19 餐饮美食
        categoryDir.put(19, R.array.category_foods_code);

        // 20 休闲娱乐
        categoryDir.put(20, R.array.category_relaxation_code);

        // 21 酒店
        categoryDir.put(21, R.array.category_hotel_code);
        
        // 22 美容美发
        categoryDir.put(22, R.array.category_beauty_code);
        
        // 23 母婴教育
        categoryDir.put(23, R.array.category_infant_mom_code);
        
        // 24 生活服务
        categoryDir.put(24, R.array.category_life_service_code);
        
        // 25 市场购物
        categoryDir.put(25, R.array.category_market_code);
        
        // 26 医疗服务
        categoryDir.put(26, R.array.category_medical_treatment_health_code);
        
        // 27 公共设施
        categoryDir.put(27, R.array.category_communal_facilities_code);

		/*****************二级目录****************/
		//19-------19_1 类别
		categoryDir.put(1910, R.array.category_chinese_foods_code);
		// Second-level keys keep the parent in their hundreds, e.g. 1911 / 100 = 19, which is how
		// CategoryManage finds the list that contains 1911.
		categoryDir.put(1911, R.array.category_western_style_foods_code);

		
		//20-------20_1 类别
		categoryDir.put(2011, R.array.category_movie_code);
		categoryDir.put(2012, R.array.category_sports_code);
		categoryDir.put(2013, R.array.category_games_code);
		categoryDir.put(2016, R.array.category_bars_code);
		categoryDir.put(2017, R.array.category_park_code);
		categoryDir.put(2018, R.array.category_show_code);
		categoryDir.put(2022, R.array.category_happy_farmhouse_code);
		
		
		//21-------21_1 类别
		categoryDir.put(2110, R.array.category_hotel_sub_code);
		//22 美容美发服务没有二级目录
		
		//23
		categoryDir.put(2310, R.array.category_infant_training_code);
		
		//24
		categoryDir.put(2410, R.array.category_wedding_celebration_code);		
		categoryDir.put(2416, R.array.category_flower_code);		
		categoryDir.put(2417, R.array.category_distribution_code);
		
		//27
		categoryDir.put(2710, R.array.category_communal_facilities_sub_code);
		
	}
	
	/**
	 * Returns the resource ID for a code, or 0 when the code has no entry, e.g. 22 maps to its
	 * array but 2210 gives 0 because the beauty category has no sub-list.
	 */
	public static int getCategoryDir(int key) {
		if (mCategoryDir == null)
			mCategoryDir = new CategoryDir();
		
		Integer r = mCategoryDir.categoryDir.get(key);
		// The map holds boxed values, so a missing key yields null here and is turned into 0
		// instead of failing on unboxing.
		if (r == null)
			return 0;
		else
			return r;
	}
}
