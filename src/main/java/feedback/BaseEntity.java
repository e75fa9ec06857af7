/*
 * Serializable base for stored rows, carrying the long row id that BaseDao reads and matches.
 */
package feedback;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
    private long id;

    protected BaseEntity() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
