/*
 * Immutable value holder for a process: its name, pid, importance and whether it is the default
 * process. equals and hashCode cover all four fields. processName must be non-null because both
 * methods dereference it.
 */
package crashreport;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    /**
     * The argument order differs from the field order: pid and importance come before the name.
     */
    public ProcessDetails(int pid, int importance, String processName, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetails) {
            ProcessDetails processDetails = (ProcessDetails) obj;
            // processName.equals is called first, so a null name throws NullPointerException
            // instead of comparing.
            if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.defaultProcess == processDetails.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003. The boolean uses the Boolean.hashCode
        // values: 1231 for true and 1237 for false.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProcessDetails{processName=");
        stringBuilder.append(this.processName);
        stringBuilder.append(", pid=");
        stringBuilder.append(this.pid);
        stringBuilder.append(", importance=");
        stringBuilder.append(this.importance);
        stringBuilder.append(", defaultProcess=");
        stringBuilder.append(this.defaultProcess);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
