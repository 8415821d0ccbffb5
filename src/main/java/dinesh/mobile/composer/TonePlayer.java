/*
 * Every method has an empty body, so play and stop make no sound.
 */
package dinesh.mobile.composer;

class TonePlayer {

    void play(int frequency) {
    }

    void play(byte[] soundData) {
    }

    void stop() {
    }
}
