/*
 * Stand-in for the iPresso marketing server (it can't be had): keeps the contacts it is sent
 * (anonymous, then recognised by e-mail or phone, merged), their push tokens and activities.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Ipresso {
    static final int RECOGNIZED = 1;
    static final int ANONYMOUS = 2;

    final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    private int lastId = 1000;

    /** The data of the call's answer; the call fails with 404 where it names a contact that is not kept. */
    Object call(String name, Map<String, Object> body) {
        switch (name) {
            case "contactAnonymousCreate":
                return contact(newContact(ANONYMOUS, null, null));
            case "contactGet":
                return contact(known(body.get("idContact")));
            case "contactFind": {
                String mail = Accounts.text(body.get("mail"));
                String mobile = Accounts.text(body.get("mobile"));
                Map<String, Object> found = contacts.values().stream()
                        .filter(c -> c.get("typeContact").equals(RECOGNIZED))
                        .filter(c -> !mail.isEmpty() && mail.equalsIgnoreCase(Accounts.text(c.get("email")))
                                || !mobile.isEmpty() && mobile.equals(c.get("mobile")))
                        .findFirst().orElseGet(() -> newContact(RECOGNIZED, mail, mobile));
                return contact(found);
            }
            case "mobilePush": {
                Map<String, Object> contact = known(body.get("idContact"));
                contact.put("pushToken", body.get("token"));
                contact.put("system", body.get("system"));
                return true;
            }
            case "activityAdd":
                known(body.get("idContact"));
                activities.add(body);
                return true;
            case "contactMerge": {
                List<Object> merged = DataSet.list(body.get("contacts"));
                if (merged.isEmpty()) {
                    throw new Backend.Failure(400, "CONTACTS_BLANK");
                }
                String into = Accounts.text(known(DataSet.map(merged.get(0)).get("idContact")).get("idContact"));
                for (Object other : merged.subList(1, merged.size())) {
                    String id = Accounts.text(known(DataSet.map(other).get("idContact")).get("idContact"));
                    if (!id.equals(into)) {
                        contacts.remove(id);
                        activities.stream().filter(a -> id.equals(a.get("idContact"))).forEach(a -> a.put("idContact", into));
                    }
                }
                return true;
            }
            default:
                throw new Backend.Failure(404, "NOT_FOUND");
        }
    }

    private Map<String, Object> newContact(int type, String mail, String mobile) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("idContact", "c" + ++lastId);
        contact.put("typeContact", type);
        contact.put("email", mail);
        contact.put("mobile", mobile);
        contacts.put((String) contact.get("idContact"), contact);
        return contact;
    }

    private Map<String, Object> known(Object id) {
        Map<String, Object> contact = contacts.get(Accounts.text(id));
        if (contact == null) {
            throw new Backend.Failure(404, "CONTACT_NOT_FOUND");
        }
        return contact;
    }

    private static Map<String, Object> contact(Map<String, Object> contact) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("idContact", contact.get("idContact"));
        data.put("typeContact", contact.get("typeContact"));
        if (!Objects.equals(contact.get("typeContact"), ANONYMOUS)) {
            data.put("email", contact.get("email"));
            data.put("mobile", contact.get("mobile"));
        }
        return data;
    }
}
