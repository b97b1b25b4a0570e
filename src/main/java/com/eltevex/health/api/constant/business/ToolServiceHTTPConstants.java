/*
 * Path templates for body-measure tool requests, with one nested class per tool. Standard weight
 * and the measurement-by-height lookup take a height. The body standard takes sex and age. BMI
 * takes height and weight. Fat rate takes height, weight, age and sex, in that order. The kcal
 * lookup takes kg. Every template ends with {sign}, and each class's VARIABLE_ constants equal the
 * brace names in its own template.
 */
package com.eltevex.health.api.constant.business;

/**
 * 模型工具的apiurl
 */
public interface ToolServiceHTTPConstants {

	/**
	 * 标准体重的apiurl
	 */
	public final static class GetStanderWeight {
		/**
		 * 根据身高获取标准体重
		 */
		public static final String REQUESTMAPPING_GETSTANDERWEIGHT = "getStanderWeight/{height}/{sign}";
		/**
		 * 用户身高
		 */
		public static final String VARIABLE_GETSTANDERWEIGHTHEIGHT = "height";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	
	/**
	 * 身体标准
	 */
	public final static class GetBodyStanderBySexAndAge {
		/**
		 * 获取身体标准
		 */
		public static final String REQUESTMAPPING_GETBODYSTANDERBYSEXANDAGE = "getBodyStanderBySexAndAge/{sex}/{age}/{sign}";
		/**
		 * 用户性别
		 */
		public static final String VARIABLE_GETBODYSTANDERBYSEXANDAGESEX = "sex";
		/**
		 * 用户的年龄
		 */
		public static final String VARIABLE_GETBODYSTANDERBYSEXANDAGEAGE = "age";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * 脂肪率
	 */
	public final static class GetFatRate {
		/**
		 * 获取计算身体指数
		 */
		public static final String REQUESTMAPPING_GETFATRATE = "getFatRate/{height}/{weight}/{age}/{sex}/{sign}";
		/**
		 * 身高
		 */
		public static final String VARIABLE_GETFATRATEHEIGHT = "height";
		/**
		 * 体重
		 */
		public static final String VARIABLE_GETFATRATEWEIGHT = "weight";
		/**
		 * 年龄
		 */
		public static final String VARIABLE_GETFATRATEAGE = "age";
		/**
		 * 性别
		 */
		public static final String VARIABLE_GETFATRATESEX = "sex";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * bmi
	 */
	public final static class GetBmiByHeightAndWeight {
		/**
		 * 获取bmi
		 */
		public static final String REQUESTMAPPING_GETBMIBYHEAIGHTANDWEIGHT = "getBmiByHeightAndWeight/{height}/{weight}/{sign}";
		/**
		 * 用户的身高
		 */
		public static final String VARIABLE_GETBMIBYHEAIGHTANDWEIGHTHEIGHT = "height";
		/**
		 * 用户的体重
		 */
		public static final String VARIABLE_GETBMIBYHEAIGHTANDWEIGHTWEIGHT = "weight";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	
	/**
	 * 三围
	 */
	public static final class GetBWHByHeight {
		/**
		 * 获取三围
		 */
		public static final String REQUESTMAPPING_GETBWHBYHEIGHT = "getBWHByHeight/{height}/{sign}";
		/**
		 * 用户的身高
		 */
		public static final String VARIABLE_GETBWHBYHEIGHTHEIGHT = "height";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	
	/**
	 * VARIABLE_GETKCALBYKGVALUEKG names the {kg} slot and VARIABLE_SIGN names {sign}. These are
	 * the only two placeholders in this template.
	 */
	public static final class GetKcalByKgValue {
		/**
		 * 获取卡路里
		 */
		public static final String REQUESTMAPPING_GETKCALBYKGVALU = "getKcalByKgValue/{kg}/{sign}";
		/**
		 * 公斤
		 */
		public static final String VARIABLE_GETKCALBYKGVALUEKG="kg";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
}
