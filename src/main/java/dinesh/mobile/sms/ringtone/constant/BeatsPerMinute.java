/*
 * Maps tempo choices to the codes written for the beats-per-minute element, each constant's value
 * being its code, rising from 0 to 31 as the named tempo rises.
 */
package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Beats per Minute */
public interface BeatsPerMinute {

	/**
	 * Five bits hold exactly 32 codes, 0 through 31, so each constant below fits and no code is
	 * left unused.
	 */
	int BEATS_PER_MINUTE_BIT_LENGTH = 5;
	
	int BPM_25 = 0;
	int BPM_28 = 1;
	int BPM_31 = 2;
	int BPM_35 = 3;
	int BPM_40 = 4;
	int BPM_45 = 5;
	int BPM_50 = 6;
	int BPM_56 = 7;
	int BPM_63 = 8;
	int BPM_70 = 9;
	int BPM_80 = 10;
	int BPM_90 = 11;
	int BPM_100 = 12;
	int BPM_112 = 13;
	int BPM_125 = 14;
	int BPM_140 = 15;
	int BPM_160 = 16;
	int BPM_180 = 17;
	int BPM_200 = 18;
	int BPM_225 = 19;
	int BPM_250 = 20;
	int BPM_285 = 21;
	int BPM_320 = 22;
	int BPM_355 = 23;
	int BPM_400 = 24;
	int BPM_450 = 25;
	int BPM_500 = 26;
	int BPM_565 = 27;
	int BPM_635 = 28;
	int BPM_715 = 29;
	int BPM_800 = 30;
	int BPM_900 = 31;
}
