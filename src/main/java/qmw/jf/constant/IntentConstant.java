/*
 * Key strings grouped into nested classes. Inside an interface these are implicitly public and
 * static and serve only as namespaces. A key is matched by its string value, so every reader and
 * writer must share the same constant.
 */
package qmw.jf.constant;

public interface IntentConstant {
	
	public static final String FOODSPORTKEY = "foodsportId";
	
	public static final String ERERYIDS = "everyIds";
	
	public static final String INTENTMONITORIDKEY = "monitorKey";
	
	public static final class ModifySurveyOrBring{
		
		public static final String BRINGKEY = "bringId";
		
		public static final String SURVEYIDKEY = "surveyId";
		
		public static final String SURVEYWEIGHTKEY = "surveyWeight";
	}
	
	public static final class IntentPersonInfo{
		
		public static final String PERSONINFOINTENTURLKEY = "personInfoUrlKey";
		
		public static final String INTENDOSET = "intentDoSet";
		
		/**
		 * Same string as ShareConstant.SurveyAndBringUrlValue.INTENTBRINGMAIN, so the two compare
		 * equal.
		 */
		public static final String INTENTBRINGMAIN = "intentBringMain";
		
		public static final String INTENMENULISTMAIN = "intentMenuListMain";
		
		public static final String INTENMENULISTMAINLIST = "intentMenuListMainList";
		
	}
	
	public static final class IntentNoteDetail{
		
		public static final String FOODORSPORTNOTEID = "foodOrSportNoteId";
		
		/**
		 * The plain string "position" is generic, so it must not be reused for a different value
		 * alongside this one.
		 */
		public static final String FOODORSPORTNOTEIDPOSITION = "position";
	}
	
	
	public static final class IntentAnalyse{
		
		public static final String ANALYSEINTENTKEY = "analyseIntentKey";
		
		public static final String INTENTSURVEYSIMORCONCLUSION = "intentSurveySimoConclusion";
		
		public static final String INTENTSURVEYCONCLUSION = "intentSurveyConclusion";
		
		public static final String INTENTSURVEYCONCLUSINOBYMAINBRING = "intentSurveyConclusionByMainBring";
		
		public static final String INTENTUDOPLANCONCLUSION = "intentDoPlanConclusion";
		
		public static final String INTENTPERSONTOASTCONCLUSION = "intentPersonToastConclusion";
		
		/**
		 * The string differs from the constant name, so lookups must go through this constant and
		 * not a retyped literal.
		 */
		public static final String INTENTUSERLOCUSCONCLUSION = "intentUserLoclusion";
		
		
	}
	
	public static final class IntentChangeAccount{
		
		public static final String CHAGNEACCOUNTKEY = "changeAccount";
		
		/**
		 * A value rather than a key: the marker stored under CHAGNEACCOUNTKEY.
		 */
		public static final String CHAGNEACCOUNT = "1";
	}
	
	public static final class HeathDialogEntrace{
		
		public static final String INFOKEY = "infoKey";
		
		public static final String PERSONTOASTKEY = "personToastInfoKey";
	}
	
	public static final class MeasureInfo{
		
		public static final String MEASUREIDKEY = "measureId";
		
		public static final String UNITSKEY = "units";
	}
	
}
