/*
 * One configurable item that keeps its look for each state in a map and tracks which state is
 * current. The cached currentConfigItemState is the map entry for currentState. setCurrentState
 * refreshes the cache and getCurrentConfigItemState fills it on demand, so read the look through
 * that getter rather than the field.
 */
package com.sollario.reader_sdk.component.object.config;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PSConfigItem {

    //Map of states
    private HashMap<PSConfigItemState.ITEM_STATE, PSConfigItemState> states;

    private PSConfigItemState currentConfigItemState;
    private PSConfigItemState.ITEM_STATE currentState = PSConfigItemState.ITEM_STATE.DEFAULT;

    //metadata
    public String mGuid;
    public String type;

    public PSConfigItem() {
        states = new HashMap<>();
    }

    /**
     * The copy shares other's states map rather than copying it, so changing one item's states
     * also changes the other's. The current state restarts at DEFAULT, whatever state other was
     * in.
     */
    public PSConfigItem(PSConfigItem other) {
        this.type = other.type;
        this.states = other.states;
        this.mGuid = other.mGuid;

        currentState = PSConfigItemState.ITEM_STATE.DEFAULT;

        // Covers a source whose map is null by using an empty map, so later lookups return null
        // instead of throwing.
        if (states == null) {
            states = new HashMap<>();
        }

        currentConfigItemState = states.get(currentState);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
                append(mGuid).append(states)
                .append(type)
                .append(currentConfigItemState)
                .append(currentState)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        final PSConfigItem other = (PSConfigItem) obj;
        return Objects.equals(this.type, other.type) &&
                Objects.equals(this.mGuid, other.mGuid) &&
                Objects.deepEquals(this.states, other.states) &&
                Objects.equals(this.currentConfigItemState, other.currentConfigItemState) &&
                Objects.equals(this.currentState, other.currentState);
    }

    public PSConfigItemState getState(PSConfigItemState.ITEM_STATE state) {
        if (states != null && state != null) {
            return states.get(state);
        } else {
            return null;
        }
    }

    public HashMap<PSConfigItemState.ITEM_STATE, PSConfigItemState> getStates() {
        return states;
    }

    /**
     * Fills the cache on first use, as after the no-arg constructor, where it starts null. If the
     * current state has no entry, the lookup runs again on every call and keeps returning null.
     */
    public PSConfigItemState getCurrentConfigItemState() {
        if (currentConfigItemState == null && states != null && currentState != null) {
            currentConfigItemState = states.get(currentState);
        }
        return currentConfigItemState;
    }

    public PSConfigItemState.ITEM_STATE getCurrentState() {
        return currentState;
    }

    /**
     * When states is null the cache is left untouched and may still hold the previous state's
     * look.
     */
    public void setCurrentState(PSConfigItemState.ITEM_STATE currentState) {
        this.currentState = currentState;
        if (states != null) {
            currentConfigItemState = states.get(currentState);
        }
    }
}
