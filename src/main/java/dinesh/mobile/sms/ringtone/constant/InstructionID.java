package dinesh.mobile.sms.ringtone.constant;

/**
 * Instruction ID within the Extended Source Melody Block.
 */
public interface InstructionID {

	/**
	 * Three bits allow IDs 0 to 7; only 1 to 5 are defined.
	 */
	int INSTRUCTION_ID_BIT_LENGTH = 3;
	
	int NOTE_INSTRUCTION = 1;
	int SCALE_INSTRUCTION = 2;
	int STYLE_INSTRUCTION = 3;
	int TEMPO_INSTRUCTION = 4;
	int VOLUME_INSTRUCTION = 5;
	
}
