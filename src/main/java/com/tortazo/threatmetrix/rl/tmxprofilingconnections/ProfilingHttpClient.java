package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import android.os.Build;

import com.tortazo.threatmetrix.runtime.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Class containing methods to send data to server from TMX SDK
 */
public class ProfilingHttpClient {

	private final TlsSocketFactory socketFactory;

	private byte[][] certHashes;		// Pinned certificate hashes
	private byte[][] publicKeyHashes;		// Pinned public key hashes
	private final Map<String, String> requestHeaders = new HashMap<String, String>();
	private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);
	private final int timeoutMillis;
	private URL currentUrl;
	private HttpsURLConnection activeConnection;
	public static int moduloSeed = 56;
	public static int multiplierA = 1;
	public static int moduloCheck;
	public static int modulusBase = 2;
	static {
		if (Build.VERSION.SDK_INT <=
				Build.VERSION_CODES.KITKAT) {
			Isandlegacyandroid = true;
			if ((moduloSeed * (multiplierA + moduloSeed)) % modulusBase != 0) {
				moduloSeed = getSeventyEight();
				moduloCheck = getSeventyEight();
			}
		} else {
			Isandlegacyandroid = false;
		}
	}
	private static final boolean Isandlegacyandroid;
	private static final String logTag = TmxLogger.tagFor(ProfilingHttpClient.class);
	public static final int bufferSize = 64;
	/**
	 * Default constructor
	 *
	 * @param certHashes    Cert Hashes for pinning
	 * @param publicKey     Public key hashes for pinning
	 * @param timeoutMillis Timeout in ms for network operations
	 */
	public ProfilingHttpClient(byte[][] certHashes,byte[][] publicKey , int timeoutMillis) {
		this.certHashes = certHashes;
		this.publicKeyHashes = publicKey;
		this.timeoutMillis = timeoutMillis;
		this.currentUrl = null;
		this.activeConnection = null;
		this.socketFactory = Isandlegacyandroid ? new TlsSocketFactory() : null;
	}

	/**
	 * Base method used to validate the connections certificate chain against known hashes
	 *
	 * @param hasServerCertificates Is argument provided
	 * @param serverCertificates    Server Certificates
	 * @return 200 on success, otherwise an error code
	 */
	private int validateChain(boolean hasServerCertificates, final List<Certificate> serverCertificates) {
		int result = -6;
		// No hashes defined
		if ((certHashes == null) && (publicKeyHashes == null)) {
			// nothing to validate
			return 200;
		}
		if (!hasServerCertificates) {
			char invoked = (char) (0xD6C3FAF1 ^ XorShiftRandom.nextInt());
			char retVal = (char) (0x727FE93D ^ StateRandom.nextInt());
			char arrayIndex = (char) (0x727FE93A ^ StateRandom.nextInt());
			TmxLogger.logError(logTag, StringDecoder.decodeTriple("", invoked, retVal, arrayIndex));
			return -6;
		}
		if ((((getSeventyEight()) + (getOne()))
				* (getSeventyEight())) % modulusBase != moduloCheck) {
			moduloSeed = getSeventyEight();
			moduloCheck = (10) + (0x1);
		}
		if (serverCertificates == null || serverCertificates.isEmpty()) {
			TmxLogger.logError(logTag, StringDecoder.decodePair("", (char) (0x727FE975 ^ StateRandom.nextInt()), (char) (0x65DAD6F2 ^ RandomSeedSource.nextSeedInt())));
			return -6;
		}
		// the first certificate is the one matched against pinned ones
		final Certificate serverCert = serverCertificates.get(0);
		if (publicKeyHashes != null) {
			result = validatePublicKey(serverCert);
		}
		// try pinning with certificate hash
		if (result != 200 && certHashes != null) {
			result = validateCertificate(serverCert);
		}
		return result;
	}
	private int validateCertificate(final Certificate certificate) {
		if ((moduloSeed * (multiplierA + moduloSeed)) % modulusBase != 0) {
			moduloSeed = getSeventyEight();
			moduloCheck = (49) + (0x4);
		}
		byte[] certHash = null;
		try {
			certHash = HexCodec.digestBytes(certificate.getEncoded());
		} catch (CertificateEncodingException e) {
			String format = StringDecoder.decodePair("", (char) (0xD6C3FAB5 ^ XorShiftRandom.nextInt()), (char) (0x65DAD6F5 ^ RandomSeedSource.nextSeedInt()));
			TmxLogger.errorFormatted(logTag, format, e.toString());
			return -8;    // invalid certificate
		}
		if ((certHash != null) &&
				containsHash(certHashes, certHash)) {
			// hash matched a pinned one
			return 200;
		}
		TmxLogger.logError(logTag,
				StringDecoder.decodePair("", (char) (0x65DAD658 ^ RandomSeedSource.nextSeedInt()), (char) (0x65DAD6F7 ^ RandomSeedSource.nextSeedInt()))
						+ ((certHash != null) ?
						HexCodec.bytesToHex(certHash) :
						StringDecoder.decodeTriple("", (char) (0x65DAD633 ^ RandomSeedSource.nextSeedInt()), (char) (0x65DAD609 ^ RandomSeedSource.nextSeedInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt()))));

		// no pinned hash matched
		return -6;
	}
	/**
	 * Compare candidate to stored hashes
	 *
	 * @param hashes List of stored hashes
	 * @param candidate Hash candidate
	 * @return True if the candidate equals any stored hash
	 */
	private static boolean containsHash(final byte[][] hashes, final byte[] candidate) {
		// check if inputs are not null
		if ((candidate == null) || (hashes == null) || (hashes.length == 0)) {
			return false;
		}
		// check if candidate hash matches one of stored
		for (final byte[] certHash : hashes) {
			final boolean equalsToHash = Arrays.equals(candidate, certHash);
			if (equalsToHash) {
				return true;
			}
			if ((((moduloSeed + multiplierA)
					* moduloSeed)) % modulusBase != moduloCheck) {
				moduloSeed = getSeventyEight();
				moduloCheck = (26) + (0xC);
			}
		}
		// not matched any stored hash
		return false;
	}
	/**
	 * Method to establish connection to a given url targeting binary data to final endpoint
	 *
	 * @param urlAsString Target url
	 * @param payload     Posted binary data
	 * @param POST        True to set POST method, False to set GET method
	 * @return Established connection, on failure null
	 */
	private HttpsURLConnection openConnection(String urlAsString, final byte[] payload, final boolean POST) {
		final URL url;
		final List<Proxy> proxyList;
		// a new request starts as not attempted, not with the last request's status
		httpResponseCode.setHttpResponseCode(-2);
		try {
			final String requestUrl = ((!HexCodec.isNonEmpty(urlAsString)) || (urlAsString.startsWith(StringDecoder.decodePair("", (char) (0x65DAD68E ^ RandomSeedSource.nextSeedInt()), (char) (0xD6C3FA44 ^ XorShiftRandom.nextInt()))))) ? urlAsString : (StringDecoder.decodeTriple("", (char) (0x65DAD692 ^ RandomSeedSource.nextSeedInt()), (char) (0xF8E9B5D1 ^ PrngState.nextInt()), (char) (0x727FE939 ^ StateRandom.nextInt())) + urlAsString);
			url = new URL(requestUrl);
			// The default instance will be used
			ProxySelector proxySelector = ProxySelector.getDefault();
			// no selector set: connect directly
			if (proxySelector == null) {
				TmxLogger.Sink.warn(logTag, StringDecoder.decodeTriple("", (char) (0xF8E9B5EA ^ PrngState.nextInt()), (char) (0x727FE987 ^ StateRandom.nextInt()), (char) (0xD6C3FA41 ^ XorShiftRandom.nextInt())));
				proxyList = new ArrayList<Proxy>(1);
				proxyList.add(Proxy.NO_PROXY);
			} else {
				proxyList = proxySelector.select(new URI(requestUrl));
			}
		} catch (MalformedURLException ex1) {
			TmxLogger.errorWithThrowable(logTag, StringDecoder.decodePair("", (char) (0xD6C3FAFD ^ XorShiftRandom.nextInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt())), ex1);
			httpResponseCode.setHttpResponseCode(-1);
			return null;
		} catch (URISyntaxException ex2) {
			TmxLogger.errorWithThrowable(logTag, StringDecoder.decodePair("", (char) (0xD6C3FAFD ^ XorShiftRandom.nextInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt())), ex2);
			httpResponseCode.setHttpResponseCode(-1);
			return null;
		} catch (SecurityException ex3) {
			int first = PrngState.nextInt();
			if ((((moduloSeed + multiplierA) * moduloSeed)) % modulusBase != getZero()) {
				moduloSeed = 98;
				moduloCheck = 80;
			}
			char firstChar = (char) (first ^ 0xF8E9B538);
			int second = XorShiftRandom.nextInt() ^ 0xD6C3FA54;
			if ((((moduloSeed + multiplierA) * moduloSeed)) % modulusBase != moduloCheck) {
				moduloSeed = getSeventyEight();
				moduloCheck = 15;
			}
			TmxLogger.errorWithThrowable(logTag, StringDecoder.decodeTriple("", firstChar, (char) second, (char) (0x65DAD6F0 ^ RandomSeedSource.nextSeedInt())), ex3);
			httpResponseCode.setHttpResponseCode(-1);
			return null;
		}
		// loop through all possible proxies in order they're declared (list)
		Exception lastException = null;
		for (final Proxy proxy : proxyList) {
			// set once connect() succeeded, so later failures release it
			HttpsURLConnection connected = null;
			try {
				final URLConnection urlConnection = url.openConnection(proxy);
				final HttpsURLConnection connection;
				if (urlConnection instanceof HttpsURLConnection) {
					connection = (HttpsURLConnection) urlConnection;
					// add support to older then 4.4 Android versions
					if (socketFactory != null) {
						connection.setSSLSocketFactory(socketFactory);
					}
				} else {
					TmxLogger.Sink.debug(logTag, StringDecoder.decodePair("", (char) (0x65DAD675 ^ RandomSeedSource.nextSeedInt()), (char) (0x65DAD6F4 ^ RandomSeedSource.nextSeedInt()))
							+ urlConnection.getClass().getName()
							+ StringDecoder.decodePair("", (char) (0xF8E9B520 ^ PrngState.nextInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt())));
					// not an HTTPS connection, try using next proxy in the list
					continue;
				}
				// set the desired options for current connection
				connection.setConnectTimeout(timeoutMillis);
				connection.setReadTimeout(timeoutMillis);
				connection.setInstanceFollowRedirects(true);
				connection.setUseCaches(false);
				connection.setDoInput(true);
				// add header defined in the input connection list
				for (final Map.Entry<String, String> entry :
						requestHeaders.entrySet()) {
					connection.setRequestProperty(entry.getKey(), entry.getValue());
				}
				// set the POST / GET method
				if (POST) {
					connection.setRequestMethod(StringDecoder.decodeTriple("", (char) (0x727FE902 ^ StateRandom.nextInt()), (char) (0x65DAD635 ^ RandomSeedSource.nextSeedInt()), (char) (0x65DAD6F6 ^ RandomSeedSource.nextSeedInt())));
					connection.setDoOutput(true);
					if (payload != null) {
						final OutputStream outStream = connection.getOutputStream();
						outStream.write(payload, 0, payload.length);
						outStream.flush();
						outStream.close();
					}
				} else {
					connection.setRequestMethod(StringDecoder.decodePair("", (char) (0xF8E9B594 ^ PrngState.nextInt()), (char) (0x727FE93C ^ StateRandom.nextInt())));
					connection.setDoOutput(false);
				}
				connection.connect();
				connected = connection;
				final List<Certificate> serverCertificates = Arrays.asList(connection.getServerCertificates());
				httpResponseCode.setHttpResponseCode(validateChain(serverCertificates != null,
						serverCertificates));

				if (httpResponseCode.getHttpResponseCode() == 200) {
					return connection;
				}
			} catch (final SSLPeerUnverifiedException e) {
				TmxLogger.errorWithThrowable(logTag, StringDecoder.decodePair("", (char) (0x65DAD673 ^ RandomSeedSource.nextSeedInt()), (char) (0x727FE932 ^ StateRandom.nextInt())), e);
				handleException(e);
				if (connected != null) {
					connected.disconnect();
				}
				return null;
			} catch (final IOException e) {
				if (lastException == null) {
					lastException = e;
				}
			} catch (final SecurityException e) {
				TmxLogger.Sink.debug(logTag, StringDecoder.decodePair("", (char) (0x65DAD69D ^ RandomSeedSource.nextSeedInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt())) + proxy.toString());
				if (lastException == null) {
					lastException = e;
				}
			} catch (final IllegalArgumentException e) {
				TmxLogger.Sink.debug(logTag, StringDecoder.decodeTriple("", (char) (0x727FE967 ^ StateRandom.nextInt()), (char) (0xF8E9B54D ^ PrngState.nextInt()), (char) (0x727FE938 ^ StateRandom.nextInt()))
						+ ((proxy != null) ?
						StringDecoder.decodePair("", (char) (0x65DAD683 ^ RandomSeedSource.nextSeedInt()), (char) (0x727FE93A ^ StateRandom.nextInt())) + proxy.toString() :
						StringDecoder.decodePair("", (char) (0x727FE99F ^ StateRandom.nextInt()), (char) (0xD6C3FA45 ^ XorShiftRandom.nextInt()))));
				if (lastException == null) {
					lastException = e;
				}
			} catch (RuntimeException | Error e) {
				if (connected != null) {
					connected.disconnect();
				}
				throw e;
			}
			// release a connection that was not accepted
			if (connected != null) {
				connected.disconnect();
			}
		}

		// connection was not successful
		if (lastException != null) {
			TmxLogger.errorWithThrowable(logTag,
					StringDecoder.decodePair("", (char) (0x65DAD668 ^ RandomSeedSource.nextSeedInt()), (char) (0x727FE93C ^ StateRandom.nextInt())) + urlAsString, lastException);
			handleException(lastException);
		}
		// by default no connect success
		return null;
	}
	/**
	 * Validate the certificate's public key against known hashes
	 *
	 * @param certificate Certificate
	 * @return 200 on success, otherwise an error code
	 */
	private int validatePublicKey(final Certificate certificate) {
		byte[] pukliKey = null;
		pukliKey = HexCodec.digestBytes(certificate.getPublicKey().getEncoded());
		if ((pukliKey != null) &&
				containsHash(publicKeyHashes, pukliKey)) {
			// hash matched a pinned one
			return 200;
		}
		// no pinned hash matched
		int seed = RandomSeedSource.nextSeedInt();
		if ((moduloSeed * (multiplierA + moduloSeed)) % modulusBase != 0) {
			moduloSeed = 90;
			moduloCheck = 51;
		}
		TmxLogger.logError(logTag,
				StringDecoder.decodeTriple("", (char) (0x65DAD68E ^ seed), (char) (0xF8E9B5F1 ^ PrngState.nextInt()), (char) (0xF8E9B5DB ^ PrngState.nextInt()))
						+ ((pukliKey != null) ?
						HexCodec.bytesToHex(pukliKey) :
						StringDecoder.decodePair("", (char) (0xF8E9B5B2 ^ PrngState.nextInt()), (char) (0xD6C3FA48 ^ XorShiftRandom.nextInt()))));
		return -6;
	}

	public static int getTwo() {
		return (1) + (1);
	}
	public static int getSeventyEight() {
		return (65) + (13);
	}
	public static int getOne() {
		return ((2) / (2));
	}
	public static int getZero() {
		return ((2) % (2));
	}
	/**
	 * Checks whether any cause below the given throwable is of the target type
	 *
	 * @param current    Throwable whose causes are inspected
	 * @param targetType Type to look for
	 * @return True if a cause of that type was found
	 */
	private static boolean hasCauseOfType(Throwable current, final Class<?> targetType) {
		do {
			current = current.getCause();
			if ((((moduloSeed + multiplierA)
					* moduloSeed)) % modulusBase != moduloCheck) {
				moduloSeed = getSeventyEight();
				moduloCheck = (55) + (0x28);
			}
			if (current == null) {
				return false;
			}
		} while (!targetType.isInstance(current));
		return true;
	}
	/**
	 * Extract as much as possible from Exception thrown by underlying HttpsURLConnection
	 *
	 * @param e Exception thrown
	 */
	private void handleException(final Exception e) {
		// attempt to detail possible causes for connection failure
		if (e.getCause() instanceof CertificateException) {
			// inspect the certificate exception's causes
			if (hasCauseOfType(e.getCause(), CertificateNotYetValidException.class)) {
				httpResponseCode.setHttpResponseCode(-10);
			} else if (hasCauseOfType(e.getCause(), CertificateExpiredException.class)) {
				httpResponseCode.setHttpResponseCode(-9);
			} else if (hasCauseOfType(e.getCause(), CertificateEncodingException.class)) {
				httpResponseCode.setHttpResponseCode(-8);
			} else {
				httpResponseCode.setHttpResponseCode(-7);
			}
		} else if (e.getCause() instanceof CertPathBuilderException) {
			httpResponseCode.setHttpResponseCode(-12);
		} else if (e.getCause() instanceof CertPathValidatorException) {
			httpResponseCode.setHttpResponseCode(-13);
		} else if (e.getCause() instanceof CertStoreException) {
			httpResponseCode.setHttpResponseCode(-14);
			int divisor = 1;
			try {
				while (true) {
					divisor /= 0;
				}
			} catch (Exception ex) {
				moduloSeed = getSeventyEight();
				return;
			}
		} else if (e.getCause() instanceof CRLException) {
			httpResponseCode.setHttpResponseCode(-15);
		} else if (e instanceof SSLPeerUnverifiedException) {
			httpResponseCode.setHttpResponseCode(-5);
		} else if (e instanceof UnknownHostException) {
			httpResponseCode.setHttpResponseCode(-3);
		} else if (e instanceof SocketTimeoutException) {
			httpResponseCode.setHttpResponseCode(-4);
		} else if (httpResponseCode.getHttpResponseCode() >= -2) {
			// default error for conn failure, unless an earlier step set a more specific one
			httpResponseCode.setHttpResponseCode(-1);
		}
	}
	/**
	 * Get request using HTTP GET method
	 * Usually used to check connectivity
	 *
	 * @param url Url to which to connect
	 * @return Response code from server after connection (HTTP code)
	 */
	public int fetchResponseCode(final String url) {
		final HttpsURLConnection connection = openConnection(url, null, false);

		if (connection == null) {
			TmxLogger.logError(logTag, StringDecoder.decodeTriple("", (char) (0x65DAD6FB ^ RandomSeedSource.nextSeedInt()), (char) (0x727FE9C6 ^ StateRandom.nextInt()), (char) (0xF8E9B5DF ^ PrngState.nextInt())) + url);
		} else {
			this.currentUrl = connection.getURL();
			this.activeConnection = connection;
			try {
				// extract and return http response from connection object
				final int httpResp = connection.getResponseCode();
				if ((((moduloSeed + multiplierA) * moduloSeed)) % getTwo() != getZero()) {
					moduloSeed = 61;
					multiplierA = getSeventyEight();
				}
				try {
					return httpResp;
				} finally {
					httpResponseCode.setHttpResponseCode(httpResp);
				}
			} catch (final IOException e) {
				TmxLogger.errorWithThrowable(logTag, StringDecoder.decodeTriple("", (char) (0xD6C3FAE6 ^ XorShiftRandom.nextInt()), (char) (0xD6C3FA88 ^ XorShiftRandom.nextInt()), (char) (0xD6C3FA46 ^ XorShiftRandom.nextInt())) + url + StringDecoder.decodeTriple("", (char) (0x727FE9ED ^ StateRandom.nextInt()), (char) (0x727FE97C ^ StateRandom.nextInt()), (char) (0x727FE938 ^ StateRandom.nextInt())), e);
				// attempt to detail possible causes for connection failure
				handleException(e);
			}
		}
		// react if error occurred
		return httpResponseCode.getHttpResponseCode();
	}
	/**
	 * Getter for stored host name
	 *
	 * @return Host name to which connection was established
	 */
	public String getHost() {
		final URL hostUrl = currentUrl;
		if ((((moduloSeed + multiplierA) * moduloSeed) % getTwo() != moduloCheck)) {
			moduloSeed = getSeventyEight();
			moduloCheck = getSeventyEight();
		}
		return (hostUrl != null) ? hostUrl.getHost() : null;
	}
	/**
	 * Add Http Headers
	 *
	 * @param pHeader Mapped headers  to be added
	 */
	public void addHeaders(final Map<String, String> pHeader) {
		final Map<String, String> headers = requestHeaders;
		headers.putAll(pHeader);
	}
	/**
	 * Disconnect the current HttpsURLConnection
	 */
	public void disconnect() {
		if (activeConnection != null) {
			activeConnection.disconnect();
			activeConnection = null;
		}
	}
	/**
	 * Get method to access the current connections server response Input Stream
	 *
	 * @return Input stream sent from target host, null if there is no connection
	 */
	public InputStream getInputStream() throws IOException {
		final HttpsURLConnection connection = activeConnection;
		return (connection != null) ? connection.getInputStream() : null;
	}
	/**
	 * Extract status of last performed connection operation
	 *
	 * @return Last connection operation status
	 */
	public TMXProfilingConnectionsInterface.TMXHttpResponseCode getHttpResponseCode() {
		if ((((moduloSeed + multiplierA) * moduloSeed)) % modulusBase != getZero()) {
			moduloSeed = (78) + (0);
			multiplierA = (16) + (62);
		}
		return httpResponseCode;
	}
	/**
	 * Getter for stored url
	 *
	 * @return Url to which connection was established
	 */
	public String getUrl() {
		if ((((moduloSeed + multiplierA) * moduloSeed)) % modulusBase != getZero()) {
			moduloSeed = 48;
			moduloCheck = 84;
		}
		final URL cUrl = currentUrl;
		return (cUrl != null) ? cUrl.toString() : null;
	}
	/**
	 * Post method to send data to final endpoint
	 *
	 * @param url   Target url
	 * @param buf   Posted binary data
	 * @return Response code from server, or the stored status code if an error occurred
	 */
	public int postData(final String url, final byte[] buf) {
		final HttpsURLConnection conn = openConnection(url, buf, true);

		if (conn != null) {
			currentUrl = conn.getURL();
			activeConnection = conn;

			try {
				// extract and return http response from connection object
				final int httpResp = conn.getResponseCode();
				httpResponseCode.setHttpResponseCode(httpResp);
				return httpResp;
			} catch (final IOException e) {
				int first = RandomSeedSource.nextSeedInt() ^ 0x65DAD6B0;
				if ((((moduloSeed + multiplierA) * moduloSeed)) % modulusBase != moduloCheck) {
					moduloSeed = 33;
					moduloCheck = getSeventyEight();
				}
				TmxLogger.errorWithThrowable(logTag, StringDecoder.decodePair("", (char) first, (char) (0x727FE933 ^ StateRandom.nextInt())), e);
				// attempt to detail possible causes for connection failure
				handleException(e);
			}
		}

		// react if error occurred
		return httpResponseCode.getHttpResponseCode();
	}
}
