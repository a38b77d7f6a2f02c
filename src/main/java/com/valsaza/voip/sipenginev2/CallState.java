package com.valsaza.voip.sipenginev2;

/**
 * Call states: 0 to 13 come from the engine, Unknown for any other engine value, the Push states from the MQTT door-call messages.
 */
public enum CallState {
    NewCall(0),
    Cancel(1),
    Failed(2),
    Rejected(3),
    EarlyMedia(4),
    Ringing(5),
    Answered(6),
    Hangup(7),
    Pausing(8),
    Paused(9),
    Resuming(10),
    Resumed(11),
    Updating(12),
    Updated(13),
    Unknown(14),
    PushHangUp(15),
    PushInconnimg(16),
    PushNewCall(17);

    private final int value;

    CallState(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }

    /**
     * The state with that value, or Unknown.
     */
    public static CallState fromInt(int value) {
        for (CallState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return Unknown;
    }
}
