/*
 * Selects a SecureService by certificate-authority code. Only "3" is accepted, and each call
 * builds a fresh SansecSecureServiceImpl from the certificate file paths and keys in the
 * PasswordServiceConfig singleton; any other code throws IllegalArgumentException.
 */
package com.talbenix;

import com.velberio.ca.SecureService;
import com.velberio.ca.sansec.SansecCertificateConfig;
import com.velberio.ca.sansec.SansecSecureServiceImpl;
import com.velberio.config.PasswordServiceConfig;

/**
 * 创建个性安全服务的工厂
 */
/* package */ class SecureServiceFactory {

	/**
	 * 根据名字获取对应的安全服务来实现。
	 * @param ca 证书机构编号
	 * @return 对应的安全服务
	 */
	protected static final SecureService getSecureService(String ca) {
		SecureService service;
		// Switching on a null code throws NullPointerException before the default branch is
		// reached.
		switch (ca) {
			case "3":
				service = createSansecSecureService();
				break;
			default:
				throw new IllegalArgumentException("不存在的证书机构：" + ca);
		}
		return service;
	}

	private static SecureService createSansecSecureService() {
		PasswordServiceConfig config = PasswordServiceConfig.getInstance();
		String certSessionPath = config.getCerturl() + config.getCertSessionName();
		String certPrePath = "";
		String certEncryptPath = "";
		// 证书位于classpath时只使用文件名
		if (config.getCerturl().equals("classpath/") ||
				config.getCerturl().equals("classpath\\")) {
			// The match is exact, so any other spelling is treated as a directory and prefixed; in
			// that branch certurl must end with its own separator.
			certPrePath = config.getCertPreName();
			certEncryptPath = config.getCertEncryptName();
			certSessionPath = config.getCertSessionName();
		} else {
			certPrePath = config.getCerturl() + config.getCertPreName();
			certEncryptPath = config.getCerturl() + config.getCertEncryptName();
		}

		SansecCertificateConfig certificateConfig = new SansecCertificateConfig(
				certPrePath, config.getCertPreKey(),
				certSessionPath, config.getCertSessionKey(),
				certEncryptPath, config.getCertEncryptKey()
		);
		return new SansecSecureServiceImpl(certificateConfig);
	}
}
