/*
 * Supplies TLS sockets to Apache HttpClient from an SSLContext built on first use with the
 * platform's default key and trust managers. connectSocket optionally binds a local address and
 * connects with the connection timeout from HttpParams. It then sets the read timeout and checks
 * the host name against the certificate with BrowserCompatHostnameVerifier. createSocket with an
 * existing socket layers TLS over it. equals and hashCode make every instance of this exact class
 * equal.
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory
        implements org.apache.http.conn.scheme.LayeredSocketFactory,
        org.apache.http.conn.scheme.SocketFactory
{
    /**
     * Built by getSslContext on first use and reused for every socket after that.
     */
    private javax.net.ssl.SSLContext sslContext = null;

    private static javax.net.ssl.SSLContext createTrustedContext()
            throws IOException
    {
        try
        {
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default trust store
            context.init(null, null, null);
            return context;
        }
        catch (Exception ex)
        {
            // Wraps any setup failure, such as an unknown protocol or an init error, as an
            // IOException; only the message is kept.
            throw new IOException(ex.getMessage());
        }
    }

    private javax.net.ssl.SSLContext getSslContext()
            throws IOException
    {
        // create a trusted context
        if (this.sslContext == null)
            this.sslContext = createTrustedContext();

        return this.sslContext;
    }

    public java.net.Socket connectSocket(java.net.Socket socket,
                                         String host, int port,
                                         java.net.InetAddress localAddress,
                                         int localPort,
                                         HttpParams params)
            throws IOException
    {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket passed in must already be an SSLSocket, or the cast throws ClassCastException.
        SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : createSocket());

        try {
            // Binds only when a local address or a positive port is given. For example, an address
            // with port -1 binds that address on port 0, so the system picks a port.
            if ((localAddress != null) || (localPort > 0)) {
                // we need to bind explicitly
                if (localPort < 0)
                    localPort = 0; // indicates "any"
                InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
                sslSocket.bind(isa);
            }

            // A connection timeout of 0 from the params means Socket.connect waits with no limit.
            sslSocket.connect(remoteAddress, connTimeout);
            sslSocket.setSoTimeout(soTimeout);
            // A host mismatch throws an SSLException, an IOException, so the catch below closes
            // the socket.
            new BrowserCompatHostnameVerifier().verify(host, sslSocket);
        } catch (IOException ex) {
            // Only a socket this method created is closed; a socket the caller supplied stays with
            // the caller.
            if (socket == null) {
                try {
                    sslSocket.close();
                } catch (IOException ignored) {
                }
            }
            throw ex;
        }
        return sslSocket;
    }

    public java.net.Socket createSocket()
            throws IOException
    {
        return getSslContext().getSocketFactory().createSocket();
    }

    public java.net.Socket createSocket(java.net.Socket socket, String host, int port, boolean autoClose)
            throws IOException
    {
        return getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    public boolean equals(Object object)
    {
        // Subclass instances are not equal, because the class must match exactly.
        return ((object != null) && object.getClass().equals(TlsSocketFactory.class));
    }

    public int hashCode()
    {
        return TlsSocketFactory.class.hashCode();
    }

    public boolean isSecure(java.net.Socket socket)
    {
        // there is no point in decorating a socket with a layered
        // socket since ssl/tls layer will perform identically.
        return true;
    }
}
