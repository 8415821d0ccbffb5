package dinesh.mobile.composer;

import dinesh.mobile.sms.ringtone.RingtoneProgrammingLanguage;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps names and tones in two parallel vectors, so the same index must refer to the same entry in
 * both. Changes persist only when updateRecordStore is called.
 */
class ToneStore {

 
    private static final String RSNAME = "tones";//tone => ringtone 
    private static ToneStore toneStore;
    private static Vector names = new Vector();// đây là tên nhạc
    private static Vector tones = new Vector();//đây là từng nhạc 

    static ToneStore getToneStore() {// singleton, tạo khi dùng lần đầu
        if (toneStore == null) {
            toneStore = new ToneStore();
        }
        return toneStore;
    }

    private ToneStore() {
        RecordStore toneRS = null;
        try {
            toneRS = RecordStore.openRecordStore(RSNAME, true);
            int n = toneRS.getNumRecords();
            for (int i = 0; i < n; ++i) {
                // Record IDs start at 1 in a freshly created store, and updateRecordStore always
                // recreates the store, so IDs are 1 to n.
                byte[] data = toneRS.getRecord(i + 1);
                // Record layout: one length byte, then the name bytes, then the tone bytes. For
                // example, name "ab" with 5 tone bytes gives an 8-byte record.
                int nameSize = data[0];//độ dài tên nhạc
                byte[] nameData = new byte[nameSize];
                System.arraycopy(data, 1, nameData, 0, nameData.length);
                int toneSize = data.length - 1 - nameData.length;
                byte[] toneData = new byte[toneSize];
                System.arraycopy(data, 1 + nameData.length, toneData, 0, toneData.length);
                // Uses the default encoding, which must match getBytes in updateRecordStore.
                String name = new String(nameData);
                names.addElement(name);//lúc đầu phải add hết tên và nhạc bỏ vò 
                tones.addElement(new RingtoneProgrammingLanguage(toneData));
            }
        } catch (RecordStoreException e) {
            ErrorScreen.showError("M\u01a1\u0309 RMS l\u00f4\u0303i");
            
        } catch (IOException ex) {
            ErrorScreen.showError("L\u01b0u tr\u01b0\u0303 th\u00e2\u0301t ba\u0323i");
        } catch (Throwable ex) {
            ErrorScreen.showError("C\u00f3 cho ph\u00e9p l\u01b0u tr\u1eef");
        } finally {
            // Closed on every path: updateRecordStore cannot delete a store that is still open.
            try {
                if (toneRS != null) {
                    toneRS.closeRecordStore();
                }
            } catch (RecordStoreException e) {
            }
        }
    }

    synchronized String getName(RingtoneProgrammingLanguage tone) {
        int i = tones.indexOf(tone);//không có tên trả về -1 (Returns the index of the first occurrence of the specified element in this vector, 
        //or -1 if this vector does not contain the element).
        return i != -1 ? (String) names.elementAt(i) : null;
    }

    synchronized String getNextName(String name) {
        int i = names.indexOf(name);
        // The list wraps around: after the last name comes the first. A name that is not present
        // also yields the first name.
        if (i != names.size() - 1) {
            return (String) names.elementAt(i + 1);
        } else {
            return (String) names.elementAt(0);
        }

    }
    synchronized String getPreviousName(String name) {
        int i = names.indexOf(name);
        if (i != 0) {
            return (String) names.elementAt(i - 1);
        } else {
            return (String) names.elementAt(names.size() - 1);
        }

    }
    synchronized RingtoneProgrammingLanguage getTone(String name) {
        // The match is exact, so the name must be passed in the lower-cased form that update
        // stores.
        int i = names.indexOf(name);
        return i != -1 ? (RingtoneProgrammingLanguage) tones.elementAt(i) : null;
    }
    synchronized String[] getNames() {
        // Returns a copy, or a zero-length array when there are no tones.
        String[] copy = new String[0];
        if (names.size() > 0) {
            copy = new String[names.size()];
            names.copyInto(copy);
        }
        return copy;
    }

    /**
     * Stores a ringtone under the given name, replacing the tone whose name
     * matches ignoring case, or adding it in front under the lower-cased name
     */
    synchronized void update(String name, RingtoneProgrammingLanguage tone) {
        String lcName = name.toLowerCase();
        int i = 0;
        while (i < names.size()) {
            if (lcName.equals(((String) names.elementAt(i)).toLowerCase())) {
                tones.setElementAt(tone, i);//set phần tử vào tại vị trí này
                break;
            }
            ++i;
        }
        // No case-insensitive match was found, so the new entry goes to the front of both vectors,
        // keeping their indexes aligned.
        if (i == names.size()) {
            names.insertElementAt(lcName, 0);
            tones.insertElementAt(tone, 0);
        }
    }

    /**
     * Rename an existing ring-tone
     */
    synchronized void update(String oldName, String newName) {
        String lcOld = oldName.toLowerCase();
        for (int i = 0; i < names.size(); ++i) {
            if (lcOld.equals(((String) names.elementAt(i)).toLowerCase())) {
                names.setElementAt(newName.toLowerCase(), i);
                break;
            }
        }
    }

    synchronized void removeEntry(String name) {
        // The match is exact and case-sensitive, unlike update. Both vectors lose the same index.
        int index = names.indexOf(name);
        names.removeElementAt(index);
        tones.removeElementAt(index);
    }

    synchronized void removeEntries(String[] names) {
        for (int i = 0; i < names.length; ++i) {
            // Qualified because the parameter shadows the static names vector.
            int index = ToneStore.names.indexOf(names[i]);
            ToneStore.names.removeElementAt(index);
            tones.removeElementAt(index);
        }
        
    }

    synchronized void updateRecordStore() {
        try {
            // Every save deletes the store and rewrites all entries in the current in-memory
            // order, so records never accumulate stale IDs.
            RecordStore.deleteRecordStore(RSNAME);//xóa cũ đi 
            RecordStore toneRS = RecordStore.openRecordStore(RSNAME, true);
            for (int i = 0; i < names.size(); ++i) {
                //lặp cho đến hết
                byte[] nameData = ((String) names.elementAt(i)).getBytes();
                byte[] toneData = ((RingtoneProgrammingLanguage) tones.elementAt(i)).getBytes();
                byte data[] = new byte[1 + nameData.length + toneData.length];
                data[0] = (byte) nameData.length;
                System.arraycopy(nameData, 0, data, 1, nameData.length);//chuyển dữ liệu tên 
                System.arraycopy(toneData, 0, data, 1 + nameData.length, toneData.length);//chuyển mã nhạc 
                toneRS.addRecord(data, 0, data.length);//lại tiếp tục thêm 
            }
            toneRS.closeRecordStore();
        } catch (RecordStoreException re) {
            ErrorScreen.showError("C\u00e2\u0323p nh\u00e2\u0323t RMS l\u00f4\u0303i!");
            re.printStackTrace();
        }
    }
}
