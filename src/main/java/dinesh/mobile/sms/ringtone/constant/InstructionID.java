package dinesh.mobile.sms.ringtone.constant;

/**
 * Instruction ID within the Extended Source Melody Block.
 */
public interface InstructionID {

	/**
	 * Three bits allow IDs 0 to 7; only 1 to 5 are defined.
	 */
	int INSTRUCTION_ID_BIT_LENGTH = 3;
	
	int NOTE_INSTRUCTION_ID = 1;
	int SCALE_INSTRUCTION_ID = 2;
	int STYLE_INSTRUCTION_ID = 3;
	int TEMPO_INSTRUCTION_ID = 4;
	int VOLUME_INSTRUCTION_ID = 5;
	
}
