package com.sollario.reader_sdk.component.object.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * An action as config names it: the action's config name and its arguments, keyed by
 * Action.ActionParam names.
 */
public class PSConfigAction {

    public String name;
    public Map<String, Object> args;

    public PSConfigAction() {
    }

    /**
     * Copies the name and the argument map; the argument values are shared.
     */
    @Override
    public PSConfigAction clone() {
        PSConfigAction other = new PSConfigAction();
        other.name = name;
        other.args = args != null ? new HashMap<>(args) : null;
        return other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PSConfigAction other = (PSConfigAction) obj;
        return Objects.equals(name, other.name) && Objects.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, args);
    }
}
