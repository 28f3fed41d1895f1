// Stand-in for the app's backend: the small GraphQL parser and executor behind its /graphql endpoint.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Parses the documents Apollo 2 sends (operations, fragments, aliases, arguments) and runs them on {@link Obj}s. */
final class GraphQL {

    /** An error that goes back in the response's "errors". */
    static final class Error extends RuntimeException {
        Error(String message) { super(message); }
    }

    /** An object of the schema: its type name and its fields, each computed from the field's arguments. */
    static final class Obj {
        final String type;
        final Map<String, Object> data;
        final Map<String, Function<Map<String, Object>, Object>> fields = new LinkedHashMap<>();

        Obj(String type) { this(type, null); }

        /** An object whose fields are the entries of data (a missing entry reads as null), plus the ones added. */
        Obj(String type, Map<String, Object> data) {
            Object own = data == null ? null : data.get("__typename");
            this.type = own != null ? own.toString() : type;
            this.data = data;
        }

        Obj v(String name, Object value) { fields.put(name, a -> value); return this; }

        Obj f(String name, Function<Map<String, Object>, Object> fn) { fields.put(name, fn); return this; }

        Object resolve(String name, Map<String, Object> args) {
            Function<Map<String, Object>, Object> fn = fields.get(name);
            if (fn != null) return fn.apply(args);
            if (data != null) return data.get(name);
            throw new Error("Cannot query field \"" + name + "\" on type \"" + type + "\".");
        }
    }

    // ---- document ----
    record Var(String name) {}
    record Field(String alias, String name, Map<String, Object> args, List<Object> sels, List<Field> directives) {}
    record Spread(String name) {}
    record Inline(String type, List<Object> sels) {}
    record Op(String kind, String name, Map<String, Object> defaults, List<Object> sels) {}
    record Fragment(String type, List<Object> sels) {}

    final Map<String, Op> ops = new LinkedHashMap<>();
    final Map<String, Fragment> fragments = new LinkedHashMap<>();
    private final String s;
    private int p;

    private GraphQL(String text) { s = text; }

    static GraphQL parse(String text) {
        GraphQL d = new GraphQL(text);
        d.document();
        return d;
    }

    /** The kind ("query" or "mutation") of the named operation (the only one when name is null). */
    String kind(String name) { return op(name).kind(); }

    /** Runs the named operation on root with the given variables; answers its "data" object. */
    Map<String, Object> execute(String name, Map<String, Object> variables, Obj root,
                                Map<String, String> typesByField) {
        Op op = op(name);
        // Variables are used as sent, and their declared types are read only to be skipped. A
        // required variable that is missing therefore reads as null, where GraphQL rejects the
        // request, and a value of the wrong type is passed through unchecked.
        Map<String, Object> vars = new LinkedHashMap<>(op.defaults());
        if (variables != null) vars.putAll(variables);
        Map<String, Object> out = new LinkedHashMap<>();
        select(out, root, op.sels(), vars, typesByField);
        return out;
    }

    private Op op(String name) {
        if (name == null || name.isEmpty()) {
            if (ops.size() != 1) throw new Error("Must provide operation name if query contains multiple operations.");
            return ops.values().iterator().next();
        }
        Op op = ops.get(name);
        if (op == null) throw new Error("Unknown operation named \"" + name + "\".");
        return op;
    }

    // ---- execution ----
    private void select(Map<String, Object> out, Obj obj, List<Object> sels, Map<String, Object> vars,
                        Map<String, String> types) {
        for (Object sel : sels) {
            if (sel instanceof Field f) {
                if (!included(f, vars)) continue;
                String key = f.alias() != null ? f.alias() : f.name();
                Object value;
                if (f.name().equals("__typename")) {
                    value = obj.type;
                } else {
                    Map<String, Object> args = new LinkedHashMap<>();
                    f.args().forEach((k, v) -> args.put(k, value(v, vars)));
                    value = complete(obj.resolve(f.name(), args), f, vars, types);
                }
                merge(out, key, value);
            } else if (sel instanceof Spread sp) {
                Fragment fr = fragments.get(sp.name());
                if (fr == null) throw new Error("Unknown fragment \"" + sp.name() + "\".");
                // A fragment spread applies here only when its type condition names the object's
                // exact type, unlike GraphQL, where a fragment on an interface or union also
                // applies to the object types that implement it or belong to it.
                if (fr.type().equals(obj.type)) select(out, obj, fr.sels(), vars, types);
            } else if (sel instanceof Inline in) {
                // An inline fragment is matched the same way, by exact type name only, so a type
                // condition naming an interface or union never selects anything here, unlike
                // GraphQL.
                if (in.type() == null || in.type().equals(obj.type)) select(out, obj, in.sels(), vars, types);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object complete(Object value, Field f, Map<String, Object> vars, Map<String, String> types) {
        if (value == null) return null;
        if (value instanceof List<?> list) {
            List<Object> items = new ArrayList<>();
            for (Object item : list) items.add(complete(item, f, vars, types));
            return items;
        }
        if (value instanceof Map<?, ?> map) {
            String type = types.getOrDefault(f.name(), Character.toUpperCase(f.name().charAt(0)) + f.name().substring(1));
            value = new Obj(type, (Map<String, Object>) map);
        }
        if (value instanceof Obj o) {
            if (f.sels() == null) throw new Error("Field \"" + f.name() + "\" of type \"" + o.type + "\" must have a selection of subfields.");
            Map<String, Object> out = new LinkedHashMap<>();
            select(out, o, f.sels(), vars, types);
            return out;
        }
        if (f.sels() != null) throw new Error("Field \"" + f.name() + "\" must not have a selection since it is a scalar.");
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> out, String key, Object value) {
        Object old = out.get(key);
        if (old instanceof Map && value instanceof Map) {
            ((Map<String, Object>) value).forEach((k, v) -> merge((Map<String, Object>) old, k, v));
        } else if (old instanceof List<?> a && value instanceof List<?> b && a.size() == b.size()) {
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) instanceof Map && b.get(i) instanceof Map) {
                    Map<String, Object> target = (Map<String, Object>) a.get(i);
                    ((Map<String, Object>) b.get(i)).forEach((k, v) -> merge(target, k, v));
                }
            }
        } else {
            out.put(key, value);
        }
    }

    private boolean included(Field f, Map<String, Object> vars) {
        for (Field d : f.directives()) {
            Object cond = value(d.args().get("if"), vars);
            if (d.name().equals("skip") && Boolean.TRUE.equals(cond)) return false;
            if (d.name().equals("include") && !Boolean.TRUE.equals(cond)) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Object value(Object v, Map<String, Object> vars) {
        if (v instanceof Var var) return vars.get(var.name());
        if (v instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) out.add(value(item, vars));
            return out;
        }
        if (v instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) map).forEach((k, item) -> out.put(k, value(item, vars)));
            return out;
        }
        return v;
    }

    // ---- parser ----
    private void document() {
        while (true) {
            ws();
            if (p >= s.length()) break;
            if (peek("{")) {
                ops.put("", new Op("query", "", Map.of(), selectionSet()));
                continue;
            }
            String word = name();
            if (word.equals("fragment")) {
                String fname = name();
                if (!name().equals("on")) throw syntax("Expected \"on\"");
                String type = name();
                fragments.put(fname, new Fragment(type, selectionSet()));
            } else if (word.equals("query") || word.equals("mutation") || word.equals("subscription")) {
                ws();
                String opName = p < s.length() && isNameChar(s.charAt(p)) ? name() : "";
                Map<String, Object> defaults = new LinkedHashMap<>();
                if (peek("(")) {
                    expect("(");
                    while (!peek(")")) {
                        expect("$");
                        String var = name();
                        expect(":");
                        type();
                        if (peek("=")) {
                            expect("=");
                            defaults.put(var, parseValue());
                        }
                    }
                    expect(")");
                }
                directives();
                ops.put(opName, new Op(word, opName, defaults, selectionSet()));
            } else {
                throw syntax("Unexpected \"" + word + "\"");
            }
        }
    }

    private void type() {
        if (peek("[")) {
            expect("[");
            type();
            expect("]");
        } else {
            name();
        }
        if (peek("!")) expect("!");
    }

    private List<Object> selectionSet() {
        expect("{");
        List<Object> sels = new ArrayList<>();
        while (!peek("}")) {
            if (peek("...")) {
                expect("...");
                if (peek("{")) {
                    sels.add(new Inline(null, selectionSet()));
                } else {
                    String word = name();
                    if (word.equals("on")) {
                        String type = name();
                        // Directives on an inline fragment or a fragment spread are parsed and
                        // then dropped, so @skip or @include there has no effect, unlike GraphQL,
                        // where they leave the fragment out.
                        directives();
                        sels.add(new Inline(type, selectionSet()));
                    } else {
                        directives();
                        sels.add(new Spread(word));
                    }
                }
                continue;
            }
            String alias = null;
            String fname = name();
            if (peek(":")) {
                expect(":");
                alias = fname;
                fname = name();
            }
            Map<String, Object> args = arguments();
            List<Field> dirs = directives();
            List<Object> sub = peek("{") ? selectionSet() : null;
            sels.add(new Field(alias, fname, args, sub, dirs));
        }
        expect("}");
        return sels;
    }

    private Map<String, Object> arguments() {
        Map<String, Object> args = new LinkedHashMap<>();
        if (!peek("(")) return args;
        expect("(");
        while (!peek(")")) {
            String arg = name();
            expect(":");
            args.put(arg, parseValue());
        }
        expect(")");
        return args;
    }

    private List<Field> directives() {
        List<Field> dirs = new ArrayList<>();
        while (peek("@")) {
            expect("@");
            String dname = name();
            dirs.add(new Field(null, dname, arguments(), null, List.of()));
        }
        return dirs;
    }

    private Object parseValue() {
        ws();
        if (p >= s.length()) throw syntax("Expected a value");
        char c = s.charAt(p);
        if (c == '$') {
            p++;
            return new Var(name());
        }
        if (c == '"') return string();
        if (c == '[') {
            expect("[");
            List<Object> list = new ArrayList<>();
            while (!peek("]")) list.add(parseValue());
            expect("]");
            return list;
        }
        if (c == '{') {
            expect("{");
            Map<String, Object> obj = new LinkedHashMap<>();
            while (!peek("}")) {
                String key = name();
                expect(":");
                obj.put(key, parseValue());
            }
            expect("}");
            return obj;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = p++;
            while (p < s.length() && "0123456789.eE+-".indexOf(s.charAt(p)) >= 0) p++;
            String num = s.substring(start, p);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }
        String word = name();
        return switch (word) {
            case "true" -> Boolean.TRUE;
            case "false" -> Boolean.FALSE;
            case "null" -> null;
            default -> word; // an enum value, as its name
        };
    }

    /**
     * Only ordinary double-quoted strings are read here. GraphQL's triple-quoted block strings are
     * not supported: the opening quotes are read as an empty string followed by a stray quote.
     */
    private String string() {
        expect("\"");
        StringBuilder b = new StringBuilder();
        while (p < s.length() && s.charAt(p) != '"') {
            char c = s.charAt(p++);
            if (c == '\\') {
                char e = s.charAt(p++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(p, p + 4), 16)); p += 4; }
                    default -> b.append(e);
                }
            } else {
                b.append(c);
            }
        }
        expect("\"");
        return b.toString();
    }

    private void ws() {
        while (p < s.length()) {
            char c = s.charAt(p);
            if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                p++;
            } else if (c == '#') {
                while (p < s.length() && s.charAt(p) != '\n') p++;
            } else {
                break;
            }
        }
    }

    private boolean peek(String t) {
        ws();
        return s.startsWith(t, p);
    }

    private void expect(String t) {
        if (!peek(t)) throw syntax("Expected \"" + t + "\"");
        p += t.length();
    }

    private static boolean isNameChar(char c) {
        return c == '_' || (c < 128 && Character.isLetterOrDigit(c));
    }

    private String name() {
        ws();
        int start = p;
        while (p < s.length() && isNameChar(s.charAt(p))) p++;
        if (start == p) throw syntax("Expected a name");
        return s.substring(start, p);
    }

    private Error syntax(String message) {
        return new Error("Syntax Error: " + message + " at position " + p + ".");
    }
}
