/*
 * Holds one piece of exercise equipment as a Realm object, with a numeric id, a name and an icon,
 * and converts TrainingExerciseEquipment values into it. Accessors go through realmGet$/realmSet$,
 * so a Realm-managed proxy can redirect them to storage. ExerciseDetailsEntity's mapper calls the
 * list form of Mapper.from to fill its equipment list.
 */
package pl.lanvovio.dietandtraining.data.database.realm;

import training2.TrainingExerciseEquipment;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_lanvovio_dietandtraining_data_database_realm_ExerciseEquipmentEntityRealmProxyInterface;

import java.util.List;

public class ExerciseEquipmentEntity extends RealmObject implements pl_lanvovio_dietandtraining_data_database_realm_ExerciseEquipmentEntityRealmProxyInterface {

    private String icon;
    /**
     * This is a numeric id copied from the source item; unlike the FileEntity ids, it is not
     * derived from a URL.
     */
    private int id;
    private String name;

    @SuppressWarnings("unused")
    public ExerciseEquipmentEntity() {
        // A Realm proxy needs its object context injected before its accessors are used; an
        // unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public static class Mapper {

        /**
         * Copies all three fields as they are, so a null name or icon stays null; a null source
         * gives null.
         */
        public static ExerciseEquipmentEntity from(TrainingExerciseEquipment from) {
            if (from == null) {
                return null;
            }
            ExerciseEquipmentEntity details = new ExerciseEquipmentEntity();

            details.setId(from.getId());
            details.setName(from.getName());
            details.setIcon(from.getIcon());

            return details;
        }

        /**
         * Produces one entry for each source item, in order. A null list gives null and a null
         * item gives a null entry.
         */
        public static RealmList<ExerciseEquipmentEntity> from(List<TrainingExerciseEquipment> from) {
            if (from == null) {
                return null;
            }

            RealmList<ExerciseEquipmentEntity> equipments = new RealmList<>();
            for (TrainingExerciseEquipment item : from) {
                equipments.add(from(item));
            }

            return equipments;
        }
    }
}
