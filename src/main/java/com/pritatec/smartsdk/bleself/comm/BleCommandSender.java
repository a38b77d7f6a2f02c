/*
 * Turns each lock operation into one call of send with a fixed command byte and a fixed order of
 * typed fields, so the frame layout lives only in frame and the public methods differ just in what
 * they pass. send builds the frame, tries the write at once, and then, if asked to report, posts
 * one outcome to the main-thread handler. The only mutable state is callback, which each posted
 * task reads when it runs, so setCallback must come before send and a later setCallback redirects
 * any outcome still pending.
 */
package com.pritatec.smartsdk.bleself.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.a_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds the command frames of the lock protocol and sends them to the lock with the given MAC
 * through the MT BLE layer (written to the lock in range whether or not bCallbackBool is set). The
 * outcome goes to the callback set with setCallback (on the main thread, only when bCallbackBool is
 * true): success once the frame was written to the lock in range, failure at once when Bluetooth is
 * off or the write failed, or after TIMEOUT_MS when no lock with that MAC is in range.
 * Frame: 0xA5, command, user type, lock type, flags (bit0 = bObjCharBool), lock code (length +
 * ASCII), the command's fields (byte / big-endian short / int / length-prefixed text), XOR checksum.
 */
public class BleCommandSender {

    /**
     * Delay before a missing lock is reported; the frame is not resent during it and nothing
     * cancels the posted failure.
     */
    public static final long TIMEOUT_MS = 5000;

    private final Context context;
    private final int userType;
    /**
     * Handler on the main looper; every outcome is posted through it, so callbacks never run
     * inside send itself, even when send is called on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Not final and read only when a posted task runs; if it is null then, the outcome is dropped.
     */
    private BleDataSendCallback callback;

    public BleCommandSender(Context context) {
        // userType defaults to 0, which becomes the third byte of every frame.
        this(context, 0);
    }

    public BleCommandSender(Context context, int userType) {
        this.context = context;
        // Fixed for this sender's lifetime; writeByte keeps only its low 8 bits in the frame.
        this.userType = userType;
    }

    public void setCallback(BleDataSendCallback callback) {
        this.callback = callback;
    }

    public void sendUnlock(String mac, String lockCode, byte lockType, short operationId, byte unLockStatus, boolean bObjCharBool, boolean bCallbackBool) {
        // After the lock code come operationId as 2 bytes big-endian and then unLockStatus as 1
        // byte; for example, operationId 0x0102 with status 1 gives 01 02 01.
        send(mac, lockCode, lockType, 0x01, bObjCharBool, bCallbackBool, operationId, unLockStatus);
    }

    public void sendUnlockWithTiming(String mac, String lockCode, byte lockType, short operationId, byte unLockStatus, short unLockMSec, short unLockTimer, boolean bObjCharBool, boolean bCallbackBool) {
        // Same fields as sendUnlock, followed by unLockMSec and unLockTimer, each 2 bytes
        // big-endian, in that order.
        send(mac, lockCode, lockType, 0x02, bObjCharBool, bCallbackBool, operationId, unLockStatus, unLockMSec, unLockTimer);
    }

    public void sendAuthUnlock(String mac, String lockCode, byte lockType, short operationId, byte encryptionType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x03, bObjCharBool, bCallbackBool, operationId, encryptionType);
    }

    public void sendQueryLockInfo(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x04, bObjCharBool, bCallbackBool);
    }

    public void sendGetUserPin(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x05, bObjCharBool, bCallbackBool);
    }

    public void sendSetUserPinRequest(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x06, bObjCharBool, bCallbackBool);
    }

    public void sendSetUserPin(String mac, String lockCode, byte lockType, String newLockCode, boolean bObjCharBool, boolean bCallbackBool) {
        // lockCode still carries the current code in the header, while newLockCode goes last as a
        // length byte plus ASCII bytes.
        send(mac, lockCode, lockType, 0x07, bObjCharBool, bCallbackBool, newLockCode);
    }

    public void sendReset(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x08, bObjCharBool, bCallbackBool);
    }

    public void sendSetActionDur(String mac, String lockCode, byte lockType, byte dur, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x09, bObjCharBool, bCallbackBool, dur);
    }

    public void sendSetDoorOpen(String mac, String lockCode, byte lockType, short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool) {
        // A short and then a byte, 3 bytes after the lock code; the next two methods use the same
        // shape with command bytes 0x0B and 0x0C.
        send(mac, lockCode, lockType, 0x0A, bObjCharBool, bCallbackBool, type, onOffSwich);
    }

    public void sendCancelDoorOpen(String mac, String lockCode, byte lockType, short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x0B, bObjCharBool, bCallbackBool, type, onOffSwich);
    }

    public void sendFingerManagement(String mac, String lockCode, byte lockType, short type, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x0C, bObjCharBool, bCallbackBool, type, onOffSwich);
    }

    public void sendFaceManagement(String mac, String lockCode, byte lockType, short type, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x0D, bObjCharBool, bCallbackBool, type);
    }

    public void sendCardManagement(String mac, String lockCode, byte lockType, short type, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x0E, bObjCharBool, bCallbackBool, type);
    }

    public void sendSetTimePwd(String mac, String lockCode, byte lockType, short type, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x0F, bObjCharBool, bCallbackBool, type);
    }

    public void send6DoorPwdManagement(String mac, String lockCode, byte lockType, short type, String openCode, boolean bObjCharBool, boolean bCallbackBool) {
        // pin runs before send, so an openCode of the wrong length throws IllegalArgumentException
        // and nothing is framed, sent or reported; an accepted code is written as text, 7 bytes
        // for six characters (1 length byte plus 6).
        send(mac, lockCode, lockType, 0x10, bObjCharBool, bCallbackBool, type, pin(openCode, 6));
    }

    public void send8DoorPwdManagement(String mac, String lockCode, byte lockType, short type, String openCode, boolean bObjCharBool, boolean bCallbackBool) {
        // The eight-character variant is written as 9 bytes: 1 length byte plus 8.
        send(mac, lockCode, lockType, 0x11, bObjCharBool, bCallbackBool, type, pin(openCode, 8));
    }

    public void sendEchoData(String mac, String lockCode, byte lockType, byte onOffSwich, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x12, bObjCharBool, bCallbackBool, onOffSwich);
    }

    public void sendVoiceChoice(String mac, String lockCode, byte lockType, byte voice, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x13, bObjCharBool, bCallbackBool, voice);
    }

    public void sendSetBroadcast(String mac, String lockCode, byte lockType, byte cmd, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x14, bObjCharBool, bCallbackBool, cmd);
    }

    public void sendSetMessyPwd(String mac, String lockCode, byte lockType, byte messy, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x15, bObjCharBool, bCallbackBool, messy);
    }

    /** Sets the lock's clock to now (seconds since 1970). */
    public void sendSetTime(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        // The division truncates to whole seconds, and the int cast keeps the value only while it
        // stays at or below 2,147,483,647; it is written as 4 bytes big-endian.
        send(mac, lockCode, lockType, 0x16, bObjCharBool, bCallbackBool, (int) (System.currentTimeMillis() / 1000));
    }

    public void sendLockParamRequest(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x17, bObjCharBool, bCallbackBool);
    }

    public void sendSetLockParam(String mac, String lockCode, byte lockType, byte cmd1, short cmd2, byte cmd3, byte cmd4, boolean bObjCharBool, boolean bCallbackBool) {
        // Fields are written in parameter order as 1, 2, 1 and 1 bytes, 5 bytes in all after the
        // lock code.
        send(mac, lockCode, lockType, 0x18, bObjCharBool, bCallbackBool, cmd1, cmd2, cmd3, cmd4);
    }

    public void sendGetRecordInfo(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x19, bObjCharBool, bCallbackBool);
    }

    public void sendGetRecords(String mac, String lockCode, byte lockType, short cmd1, byte cmd2, boolean bObjCharBool, boolean bCallbackBool) {
        // cmd1 as 2 bytes big-endian, then cmd2 as 1 byte.
        send(mac, lockCode, lockType, 0x1A, bObjCharBool, bCallbackBool, cmd1, cmd2);
    }

    public void sendSyncFunctionData(String mac, String lockCode, byte lockType, boolean bObjCharBool, boolean bCallbackBool) {
        send(mac, lockCode, lockType, 0x1B, bObjCharBool, bCallbackBool);
    }

    /**
     * Checks only the character count, not that the characters are digits; a null openCode throws
     * NullPointerException here.
     */
    private static String pin(String openCode, int length) {
        if (openCode.length() != length) {
            throw new IllegalArgumentException("door password must have " + length + " digits");
        }
        return openCode;
    }

    /**
     * The frame is built first, so a null lockCode or an unexpected field throws before Bluetooth
     * is touched. The write is attempted whatever callBack is; callBack only decides whether an
     * outcome is reported. Exactly one of the four branches runs, so there is at most one callback
     * per call.
     */
    private void send(String mac, String lockCode, byte lockType, int command, boolean objChar, boolean callBack, Object... fields) {
        byte[] frame = frame(lockCode, lockType, command, objChar, fields);
        // A null result means no device for this MAC and leads to the delayed timeout failure
        // below.
        MTBLEDevice lock = a_2.findDevice(mac);
        boolean on = a_2.a(context).d();
        // Short-circuit order matters: write is called only when on is true and a device was
        // found, so a null lock is never dereferenced.
        boolean written = on && lock != null && lock.write(frame);
        // This returns after the write, so with callBack false the command still goes out but
        // nothing is posted.
        if (!callBack) {
            return;
        }
        // Checked first, so with Bluetooth off the report is "bluetooth is off" even when a device
        // was found.
        if (!on) {
            main.post(() -> fail(mac, "bluetooth is off"));
        } else if (lock == null) {
            // Posted after TIMEOUT_MS rather than at once; in this case the frame was never
            // written.
            main.postDelayed(() -> fail(mac, "timeout: no answer from lock " + mac), TIMEOUT_MS);
        } else if (!written) {
            main.post(() -> fail(mac, "write to lock " + mac + " failed"));
        } else {
            // Success only means lock.write returned true; no reply from the lock is awaited. The
            // reported address comes from the found device, not from the mac argument, and
            // callback is checked for null only when the task runs.
            main.post(() -> {
                if (callback != null) {
                    callback.onSendSuccess(lock.getDevice().getAddress(), frame);
                }
            });
        }
    }

    /**
     * Every failure uses Error_Code_1, so only the message tells the three cases apart.
     */
    private void fail(String mac, String message) {
        if (callback != null) {
            callback.onSendFailure(mac, ErrorCode.Error_Code_1.getCode(), message);
        }
    }

    /**
     * Writes header, fields and checksum into one buffer. For example, userType 0, lockType 1,
     * command 0x04, objChar false, lockCode "12" and no fields give A5 04 00 01 00 02 31 32; their
     * XOR is A1, so the frame is 9 bytes ending in A1.
     */
    private byte[] frame(String lockCode, byte lockType, int command, boolean objChar, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(0xA5);
            out.writeByte(command);
            out.writeByte(userType);
            out.writeByte(lockType);
            out.writeByte(objChar ? 1 : 0);
            writeText(out, lockCode);
            // The methods above pass boxed values, so each field's Java type sets its width. Any
            // other type, such as a Long, fails the cast in the else branch with
            // ClassCastException, and a null field reaches writeText and throws
            // NullPointerException.
            for (Object field : fields) {
                if (field instanceof Byte) {
                    out.writeByte((Byte) field);
                } else if (field instanceof Short) {
                    out.writeShort((Short) field);
                } else if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else {
                    writeText(out, (String) field);
                }
            }
        } catch (IOException e) {
            // DataOutputStream declares IOException, but ByteArrayOutputStream does not throw it;
            // wrapping satisfies the compiler and keeps send free of checked exceptions.
            throw new IllegalStateException(e);
        }
        // XOR of every byte written so far, including the 0xA5 start byte; reading bytes directly
        // works because DataOutputStream keeps no buffer of its own.
        byte sum = 0;
        for (byte b : bytes.toByteArray()) {
            sum ^= b;
        }
        // Appended after the XOR is taken, so the checksum byte is not part of its own sum.
        bytes.write(sum);
        return bytes.toByteArray();
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        // Characters outside ASCII become '?' bytes, so the length counts bytes after that
        // replacement.
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        // The length is one byte: a 256-byte text is written with length 0 and a 300-byte text
        // with 44, while all its bytes still follow.
        out.writeByte(data.length);
        out.write(data);
    }
}
