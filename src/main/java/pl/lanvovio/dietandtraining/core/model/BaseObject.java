package pl.lanvovio.dietandtraining.core.model;

/**
 * Base of the API models that carry a numeric id (User, Message, ProductPlanItem).
 */
public class BaseObject {

    protected long id;

    public long getId() {
        return id;
    }
}
