// Stand-in for the platform SDK (not the maker's code): sends a request with Apache HttpClient, signed
// with OAuth 1.0 (HMAC-SHA1, by signpost) from the consumer key and secret given at initialize and the
// signed-in user's token, with the kept cookies. An asynchronous answer is posted to the main looper.
// Plain http only: android-all holds old org.apache.http.conn.ssl classes that HttpClient's TLS
// socket factory cannot run against.
package net.talveren.asdk.api;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.Locale;
import java.util.Map;

import net.talveren.asdk.core.request.OnResponseCallback;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class Request {
	public void oauth(String url, String method, HttpEntity entity, Map<String, String> headers, boolean sync,
			final OnResponseCallback<String> callback) {
		final String verb = method.toUpperCase(Locale.ROOT);
		final HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
			@Override
			public String getMethod() {
				return verb;
			}
		};
		request.setURI(URI.create(url));
		if (entity != null) {
			request.setEntity(entity);
			if (entity.getContentType() != null) {
				request.setHeader(entity.getContentType());
			}
		}
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				request.setHeader(header.getKey(), header.getValue());
			}
		}
		if (GreePlatform.getCookieHeader() != null) {
			request.setHeader("Cookie", GreePlatform.getCookieHeader());
		}
		Runnable send = new Runnable() {
			@Override
			public void run() {
				send(request, callback);
			}
		};
		if (sync) {
			send.run();
		} else {
			new Thread(send).start();
		}
	}

	private void send(HttpEntityEnclosingRequestBase request, final OnResponseCallback<String> callback) {
		int status = 0;
		String body;
		HttpResponse response = null;
		try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
				RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build()) {
			GreePlatform platform = GreePlatform.instance();
			CommonsHttpOAuthConsumer consumer = new CommonsHttpOAuthConsumer(platform.getConsumerKey(),
					platform.getConsumerSecret());
			consumer.setTokenWithSecret(PlatformServer.getAccessToken(), PlatformServer.getAccessTokenSecret());
			consumer.sign(request);
			response = client.execute(request);
			status = response.getStatusLine().getStatusCode();
			body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			body = e.toString();
		}
		final int code = status;
		final String text = body;
		final HttpResponse answer = response;
		Runnable reply = new Runnable() {
			@Override
			public void run() {
				if (code >= 200 && code < 300) {
					callback.onSuccess(code, answer.headerIterator(), text);
				} else {
					callback.onFailure(code, answer == null ? null : answer.headerIterator(), text);
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			reply.run();
		} else {
			new Handler(Looper.getMainLooper()).post(reply);
		}
	}
}
