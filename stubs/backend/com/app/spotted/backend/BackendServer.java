/*
 * Replacement for the app's backend, which is not to be had: a small HTTP server on 127.0.0.1 that
 * serves every path of api/SpottedApi with real logic over an in-memory store loaded from a JSON
 * seed file. Compiled with the tests and the start, not with the app.
 *
 * From Java: new BackendServer(seedPath, port).start(), url(), stop(); port 0 picks a free one.
 * From the command line: java ... com.app.spotted.backend.BackendServer stubs/backend/seed.json 8080
 */
package com.app.spotted.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class BackendServer {

    /** Spotted statuses: 0 awaiting approval, 1 approved, 2 on the big screen, 3 rejected. */
    static final int AGUARDANDO = 0, APROVADO = 1, TELAO = 2;
    private static final int PAGINA = 20;

    static class Usuario {
        int id;
        String nome, email, avatar;
    }

    static class Evento {
        int id;
        String nome, local, hora_ini, hora_fim, foto_evento;
        double latitude, longitude;
        int raio;
    }

    static class Spotted {
        int id, evento_id, usuario_id, status;
        String descricao, foto, updated_at;
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static class Comentario {
        int id, spotted_id, usuario_id;
        String descricao;
        Set<Integer> likes = new LinkedHashSet<>();
    }

    /** The store, in the seed file's shape. */
    static class Store {
        List<Usuario> usuarios = new ArrayList<>();
        List<Evento> eventos = new ArrayList<>();
        List<Spotted> spotteds = new ArrayList<>();
        List<Comentario> comentarios = new ArrayList<>();
    }

    /** A refused request: its HTTP status and the message for the app. */
    static class Recusa extends Exception {
        final int status;

        Recusa(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> fotos = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendServer(String seedPath, int port) throws IOException {
        store = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Store.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        for (Usuario usuario : store.usuarios) {
            usuario.avatar = guardaFoto(usuario.avatar);
        }
        for (Evento evento : store.eventos) {
            evento.foto_evento = guardaFoto(evento.foto_evento);
        }
        for (Spotted spotted : store.spotteds) {
            spotted.foto = guardaFoto(spotted.foto);
        }
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    /** The base URL for the app, with the trailing slash, e.g. http://127.0.0.1:8080/api/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println("Backend replacement at " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        try {
            if (path.startsWith("fotos/") && fotos.containsKey(path)) {
                responde(exchange, 200, "image/jpeg", fotos.get(path));
                return;
            }
            Map<String, String> form = formulario(exchange.getRequestBody());
            Object data;
            synchronized (this) {
                data = path.equals("auth/loginSocial") ? login(form) : rota(path, usuario(exchange), form);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", data);
            body.put("errors", false);
            responde(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            recusa(exchange, new Recusa(500, String.valueOf(e)));
        } catch (Recusa recusa) {
            recusa(exchange, recusa);
        }
    }

    /** Answers {"errors": {"message": ["<text>"]}} with the refusal's status. */
    private void recusa(HttpExchange exchange, Recusa recusa) throws IOException {
        Map<String, Object> errors = new LinkedHashMap<>();
        errors.put("message", new String[]{recusa.getMessage()});
        responde(exchange, recusa.status, "application/json",
                gson.toJson(Collections.singletonMap("errors", errors)).getBytes(StandardCharsets.UTF_8));
    }

    private Object rota(String path, Usuario usuario, Map<String, String> form) throws Recusa {
        switch (path) {
            case "evento/todosMobile":
                return store.eventos;
            case "spotted/todosMobile":
                return pagina(usuario, inteiro(form, "evento_id"), Integer.MAX_VALUE);
            case "spotted/novo":
                return novoSpotted(usuario, form);
            case "spotted/like":
            case "spotted/deslike": {
                Spotted spotted = spotted(inteiro(form, "spotted_id"));
                if (path.endsWith("/like")) spotted.likes.add(usuario.id); else spotted.likes.remove(usuario.id);
                return new int[]{spotted.likes.size(), comentariosDe(spotted.id).size()};
            }
            case "comentario/todosMobile":
                return comentarios(usuario, spotted(inteiro(form, "spotted_id")));
            case "comentario/novo":
                return novoComentario(usuario, form);
            case "comentario/like":
            case "comentario/deslike": {
                Comentario comentario = comentario(inteiro(form, "spotted_id"), inteiro(form, "comentario_id"));
                if (path.endsWith("/like")) comentario.likes.add(usuario.id); else comentario.likes.remove(usuario.id);
                return comentario.likes.size();
            }
            case "spotted/meusSpotteds":
                return meusSpotteds(usuario, inteiro(form, "evento_id"));
            case "evento/buscaTelao":
                return telao(usuario, inteiro(form, "evento_id"));
            default:
                if (path.startsWith("spotted/todosMobile/")) {
                    return pagina(usuario, inteiro(form, "evento_id"), numero(path.substring("spotted/todosMobile/".length())));
                }
                throw new Recusa(404, "Rota não encontrada");
        }
    }

    private Object login(Map<String, String> form) throws Recusa {
        String email = texto(form, "email");
        texto(form, "token");
        Usuario usuario = store.usuarios.stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
        if (usuario == null) {
            usuario = new Usuario();
            usuario.id = store.usuarios.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
            usuario.email = email;
            usuario.nome = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            store.usuarios.add(usuario);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, usuario.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", autor(usuario.id));
        return data;
    }

    /** The event's approved spotteds older than spotted {antesDe}, newest first, one page. */
    private Object pagina(Usuario usuario, int eventoId, int antesDe) {
        List<Spotted> spotteds = store.spotteds.stream()
                .filter(s -> s.evento_id == eventoId && (s.status == APROVADO || s.status == TELAO) && s.id < antesDe)
                .sorted(Comparator.comparingInt((Spotted s) -> s.id).reversed())
                .limit(PAGINA)
                .collect(Collectors.toList());
        return listaComLikes(usuario, spotteds, false);
    }

    private Object meusSpotteds(Usuario usuario, int eventoId) {
        List<Spotted> spotteds = store.spotteds.stream()
                .filter(s -> s.evento_id == eventoId && s.usuario_id == usuario.id)
                .sorted(Comparator.comparingInt((Spotted s) -> s.id).reversed())
                .collect(Collectors.toList());
        return listaComLikes(usuario, spotteds, true);
    }

    private Object listaComLikes(Usuario usuario, List<Spotted> spotteds, boolean comStatus) {
        List<Map<String, Object>> lista = new ArrayList<>();
        List<Map<String, Object>> deiLike = new ArrayList<>();
        for (Spotted spotted : spotteds) {
            Map<String, Object> item = resumo(spotted);
            if (comStatus) {
                item.put("status", spotted.status);
                item.put("updated_at", spotted.updated_at);
            }
            lista.add(item);
            if (spotted.likes.contains(usuario.id)) {
                deiLike.add(Collections.singletonMap("spotted_id", spotted.id));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spotteds", lista);
        data.put("deiLike", deiLike);
        return data;
    }

    private Map<String, Object> resumo(Spotted spotted) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", spotted.id);
        item.put("descricao", spotted.descricao);
        item.put("foto", spotted.foto);
        item.put("num_likes", spotted.likes.size());
        item.put("num_comentarios", comentariosDe(spotted.id).size());
        return item;
    }

    private Object novoSpotted(Usuario usuario, Map<String, String> form) throws Recusa {
        int eventoId = inteiro(form, "evento_id");
        if (store.eventos.stream().noneMatch(e -> e.id == eventoId)) {
            throw new Recusa(404, "Evento não encontrado");
        }
        Spotted spotted = new Spotted();
        spotted.descricao = texto(form, "descricao");
        spotted.id = store.spotteds.stream().mapToInt(s -> s.id).max().orElse(0) + 1;
        spotted.evento_id = eventoId;
        spotted.usuario_id = usuario.id;
        spotted.status = AGUARDANDO;
        spotted.foto = guardaFoto(form.get("foto"));
        spotted.updated_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        store.spotteds.add(spotted);
        return true;
    }

    private Object comentarios(Usuario usuario, Spotted spotted) {
        List<Map<String, Object>> lista = new ArrayList<>();
        List<Map<String, Object>> deiLike = new ArrayList<>();
        for (Comentario comentario : comentariosDe(spotted.id)) {
            lista.add(comentarioJson(comentario));
            if (comentario.likes.contains(usuario.id)) {
                deiLike.add(Collections.singletonMap("comentario_id", comentario.id));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comentarios", lista);
        data.put("deiLike", deiLike);
        return data;
    }

    private Object novoComentario(Usuario usuario, Map<String, String> form) throws Recusa {
        Spotted spotted = spotted(inteiro(form, "spotted_id"));
        Comentario comentario = new Comentario();
        comentario.descricao = texto(form, "descricao");
        comentario.id = store.comentarios.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        comentario.spotted_id = spotted.id;
        comentario.usuario_id = usuario.id;
        store.comentarios.add(comentario);
        return comentarioJson(comentario);
    }

    private Map<String, Object> comentarioJson(Comentario comentario) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", comentario.id);
        item.put("spotted_id", comentario.spotted_id);
        item.put("descricao", comentario.descricao);
        item.put("num_likes", comentario.likes.size());
        item.put("usuario", autor(comentario.usuario_id));
        return item;
    }

    private Map<String, Object> autor(int usuarioId) {
        Usuario usuario = store.usuarios.stream().filter(u -> u.id == usuarioId).findFirst().orElse(new Usuario());
        Map<String, Object> autor = new LinkedHashMap<>();
        autor.put("nome", usuario.nome);
        autor.put("avatar", usuario.avatar);
        return autor;
    }

    /** The event's most recent spotted on the big screen, and whether this user liked it. */
    private Object telao(Usuario usuario, int eventoId) throws Recusa {
        Spotted spotted = store.spotteds.stream()
                .filter(s -> s.evento_id == eventoId && s.status == TELAO)
                .max(Comparator.comparingInt(s -> s.id))
                .orElseThrow(() -> new Recusa(404, "Nenhum spotted no telão"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("like", spotted.likes.contains(usuario.id));
        data.put("spotted", resumo(spotted));
        return data;
    }

    private List<Comentario> comentariosDe(int spottedId) {
        return store.comentarios.stream().filter(c -> c.spotted_id == spottedId)
                .sorted(Comparator.comparingInt(c -> c.id)).collect(Collectors.toList());
    }

    private Spotted spotted(int id) throws Recusa {
        return store.spotteds.stream().filter(s -> s.id == id).findFirst()
                .orElseThrow(() -> new Recusa(404, "Spotted não encontrado"));
    }

    private Comentario comentario(int spottedId, int id) throws Recusa {
        return store.comentarios.stream().filter(c -> c.id == id && c.spotted_id == spottedId).findFirst()
                .orElseThrow(() -> new Recusa(404, "Comentário não encontrado"));
    }

    private Usuario usuario(HttpExchange exchange) throws Recusa {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Integer id = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (id == null) {
            throw new Recusa(401, "Token inválido");
        }
        return store.usuarios.stream().filter(u -> u.id == id).findFirst().get();
    }

    /**
     * Keeps a "data:image/...;base64," photo and gives back the URL it is served at; any other
     * value is kept as it is.
     */
    private String guardaFoto(String foto) {
        if (foto == null || !foto.startsWith("data:image/")) {
            return foto;
        }
        String nome = "fotos/" + (fotos.size() + 1);
        fotos.put(nome, Base64.getMimeDecoder().decode(foto.substring(foto.indexOf(',') + 1)));
        return url() + nome;
    }

    private static String texto(Map<String, String> form, String campo) throws Recusa {
        String valor = form.get(campo);
        if (valor == null || valor.trim().isEmpty()) {
            throw new Recusa(422, "O campo " + campo + " é obrigatório");
        }
        return valor;
    }

    private static int inteiro(Map<String, String> form, String campo) throws Recusa {
        return numero(texto(form, campo));
    }

    private static int numero(String valor) throws Recusa {
        try {
            return Integer.parseInt(valor.trim());
        } catch (NumberFormatException e) {
            throw new Recusa(422, "Número inválido: " + valor);
        }
    }

    private static Map<String, String> formulario(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void responde(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
